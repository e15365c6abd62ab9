/*
 * Shows a preview on a SurfaceView. When a new surface is created and the manager has
 * providerInfo, it shows a progress bar, sets ready, and submits a task to
 * GridControlProvider.EXECUTOR. That task carries a Bundle with the display id, the view size, the
 * host token and a random callback id, plus a CallbackDispatcher built on this object.
 * flushPendingMessage sends any held Message back through its replyTo and drops callbackId from
 * the static pendingCallbacks map. The constructor registers a receiver for
 * "workspace_update_immediately", and cleanUp unregisters it.
 */
package app.picker.customization;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.h0_2;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.n_2;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ProgressBarRunnable;
import compat.ReceiverCompat;
import app.palette.GridControlProvider;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Shared by all instances and keyed by Integer callback ids; this class only ever removes its
     * own id from it.
     */
    public static final HashMap pendingCallbacks;
    public final GridControlProvider manager;
    /**
     * Set when a flush finds no held message after ready was set, and cleared only after a message
     * is sent.
     */
    public boolean needsRedraw;
    public Message pendingMessage;
    public final SurfaceView surfaceView;
    /**
     * Becomes true in surfaceCreated before the request is submitted, and is never reset here.
     */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * nextInt(Integer.MAX_VALUE) gives a value from 0 to MAX_VALUE - 1. The same id goes into the
     * bundle and serves as the pendingCallbacks key.
     */
    public int callbackId = 0;
    /**
     * Compared by identity in surfaceCreated, so the same surface delivered twice does not start a
     * second request.
     */
    public Surface surface = null;
    public final h0_2 updateReceiver = new h0_2(this, 1);
    /**
     * Starts at -1, so the first surfaceCreated always passes the 800 ms gate.
     */
    public long lastSurfaceTime = -1;
    private final Context registeredContext;

    static {
        HashMap hashMap = new HashMap();
        pendingCallbacks = hashMap;
    }

    public PreviewSurfaceCallback(SurfaceView surfaceView, Context context) {
        this.surfaceView = surfaceView;
        this.registeredContext = context;
        surfaceView.setZOrderOnTop(true);
        Object obj = GridControlProvider.EXECUTOR;
        context.getString(R.string.preference_manager_package_name);
        this.manager = new GridControlProvider(context);
        this.callbackId = new Random().nextInt(Integer.MAX_VALUE);
        try {
            // A failed registration is only printed, so cleanUp must tolerate unregistering a
            // receiver that was never registered.
            ReceiverCompat.registerReceiver(context, this.updateReceiver, new IntentFilter("workspace_update_immediately"), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void flushPendingMessage() {
        Message message = this.pendingMessage;
        if (message != null) {
            try {
                // The message goes back through its own replyTo messenger. On RemoteException,
                // needsRedraw keeps its previous value.
                message.replyTo.send(message);
                this.needsRedraw = false;
            } catch (RemoteException ignored) {
            } finally {
                // Clearing the message in finally means it is attempted at most once, whether or
                // not the send succeeded.
                this.pendingMessage = null;
            }
        } else if (ready.get()) {
            this.needsRedraw = true;
        }
        // Runs on every path, including when there was nothing to send.
        pendingCallbacks.remove(Integer.valueOf(this.callbackId));
    }

    public final void attachView(View view) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            // The view is detached first, because addView refuses a child that already has a
            // parent.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
            // Uses the measured size, so a view that has not been measured yet is added at 0 by 0.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getMeasuredWidth(), view.getMeasuredHeight());
            ViewGroup viewGroup2 = (ViewGroup) surfaceView.getParent();
            // Any existing child with id customization_preview is removed, so repeated calls do
            // not stack previews.
            View viewById = viewGroup2.findViewById(R.id.customization_preview);
            if (viewById != null) {
                viewGroup2.removeView(viewById);
            }
            viewGroup2.addView(view, layoutParams);
        }
    }

    public final void showProgress(boolean z) {
        SurfaceView surfaceView = this.surfaceView;
        if (surfaceView == null) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) surfaceView.getParent();
        View viewById = viewGroup.findViewById(R.id.customization_preview_loading_content);
        // If the parent holds no ContentLoadingProgressBar under that id, the lookup moves up to
        // the grandparent.
        if (!(viewById instanceof ContentLoadingProgressBar)) {
            viewById = (ViewGroup) viewGroup.getParent();
        }
        // If neither level holds the bar, the call does nothing.
        if (viewById.findViewById(R.id.customization_preview_loading_content) instanceof ContentLoadingProgressBar) {
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) viewById.findViewById(R.id.customization_preview_loading_content);
            contentLoadingProgressBar.setVisibility(z ? View.VISIBLE : View.GONE);
            if (z) {
                contentLoadingProgressBar.post(new ProgressBarRunnable(contentLoadingProgressBar, 2));
            } else {
                contentLoadingProgressBar.hide();
            }
        }
    }

    /**
     * Size changes are ignored; the width and height are read only when the surface is created.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.manager.providerInfo != null && this.surface != surfaceHolder.getSurface()) {
            // The surface is stored before the time gate. For example, with lastSurfaceTime 1000
            // and now 1500, the gap of 500 is under 800, so the call returns but still remembers
            // this surface. A later callback with that same surface then does nothing. At now 1900
            // the gap is 900 and the request goes ahead.
            this.surface = surfaceHolder.getSurface();

            long now = System.currentTimeMillis();
            if (now - this.lastSurfaceTime < 800)
                return;

            this.lastSurfaceTime = now;
            if (this.surface != null) {
                showProgress(true);
                this.ready.set(true);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 1);
                SurfaceView surfaceView = this.surfaceView;
                // Without a display no request is sent, although the progress bar is already shown
                // and ready is already set.
                if (surfaceView.getDisplay() != null) {
                    Bundle bundle = new Bundle();
                    // getHostToken exists only from API 30, so older devices send no host token.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) bundle.putBinder("host_token", surfaceView.getHostToken());
                    bundle.putInt("display_id", surfaceView.getDisplay().getDisplayId());
                    bundle.putInt("width", surfaceView.getWidth());
                    bundle.putInt("height", surfaceView.getHeight());
                    bundle.putInt("callback_id", this.callbackId);
                    GridControlProvider gridControlProvider = this.manager;
                    gridControlProvider.getClass();
                    n_2 submitTask = new n_2(gridControlProvider, 15, bundle, callbackDispatcher);
                    GridControlProvider.EXECUTOR.submit(submitTask);
                }
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the reference is dropped, so the next surfaceCreated passes the identity check
        // whatever surface it gets.
        this.surface = null;
    }

    // release of the preview section
    /** Forgets the surface and the message still waiting for it, and stops receiving updates. */
    public final void cleanUp() {
        try {
            // IllegalArgumentException here covers a receiver that was never registered or was
            // already unregistered.
            registeredContext.unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        pendingMessage = null;
    }
}

/*
 * Runs view setup in the pre-draw pass, just before a frame is drawn. For notification centre
 * items it attaches a blur background to each BlurView that lacks one. For a grid row it
 * recomputes the cell limit, rebuilds the cells and removes itself after that one pass. For an
 * image load it measures the view, hands the size to every waiting size callback and then detaches
 * the resolver's listener, reading and writing the resolver's private members by name through
 * LibAccess.
 */
package app.callbacks2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.slice.widget.GridRowView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.midelor.blur.util.BlurView;

import launcher.blur.BlurDrawable;
import launcher.blur.BlurManager;
import app.tasks.LibAccess;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Mode 0 handles a NotificationCenterView and mode 1 a GridRowView. Any other mode handles a
 * ViewSizeResolver (Glide's package-private ViewTarget.SizeDeterminer, reached by its real member names),
 * held weakly so this listener does not keep it alive. Every branch returns
 * true, so no frame is cancelled.
 */
public final class PreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final Object target;

    /**
     * Used for modes 0 and 1; target must then be the matching view class, since onPreDraw casts
     * it directly.
     */
    public PreDrawCallback(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    /** Glide's ViewTarget.SizeDeterminer (package-private in the served Glide). */
    private static final Class<?> RESOLVER = LibAccess.cls("com.bumptech.glide.request.target.ViewTarget$SizeDeterminer");

    /**
     * The weak reference lets an otherwise unreachable resolver be collected; onPreDraw then finds
     * null and does nothing.
     */
    public PreDrawCallback(Object resolver) {
        this.mode = 2;
        this.target = new WeakReference(resolver);
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                NotificationCenterView notificationCenterView = (NotificationCenterView) this.target;
                if (notificationCenterView.blurManager != null) {
                    // Every item child is searched on each pre-draw, but a drawable is built only
                    // for a BlurView that has none, so existing backgrounds are kept.
                    for (int index = 0; index < notificationCenterView.itemContainer.getChildCount(); index++) {
                        View foundView = notificationCenterView.itemContainer.getChildAt(index).findViewById(R.id.blurView);
                        if (foundView instanceof BlurView) {
                            int dimensionPixelSize = notificationCenterView.getResources().getDimensionPixelSize(R.dimen.notification_center_toolbar_height);
                            BlurView blurView = (BlurView) foundView;
                            BlurManager blurManager = notificationCenterView.blurManager;
                            if (blurView.blurDrawable == null) {
                                // The blur size and the drawable's size both come from the toolbar
                                // height dimension.
                                blurView.blurSize = dimensionPixelSize;
                                blurManager.getClass();
                                BlurDrawable blurDrawable = new BlurDrawable(blurManager, dimensionPixelSize);
                                blurView.blurDrawable = blurDrawable;
                                blurView.setBackgroundDrawable(blurDrawable);
                            }
                        }
                    }
                    return true;
                }
                return true;
            case 1:
                GridRowView gridRowView = (GridRowView) this.target;
                gridRowView.mMaxCells = gridRowView.getMaxCells();
                gridRowView.populateViews();
                // Removing itself makes this a one-shot update; the flag is cleared afterwards so
                // that a later update can be scheduled.
                gridRowView.getViewTreeObserver().removeOnPreDrawListener(this);
                gridRowView.mMaxCellUpdateScheduled = false;
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                Object resolver = ((WeakReference) this.target).get();
                if (resolver != null) {
                    java.util.List arrayList = (java.util.List) LibAccess.get(RESOLVER, "cbs", resolver);
                    if (!arrayList.isEmpty()) {
                        View view = (View) LibAccess.get(RESOLVER, "view", resolver);
                        // Left plus right padding is passed so that the resolved width can exclude
                        // it.
                        int paddingRight = view.getPaddingRight() + view.getPaddingLeft();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Without layout params, 0 is passed as the requested width; the height
                        // below follows the same rule.
                        int widthParam = layoutParams != null ? layoutParams.width : 0;
                        int width = (int) LibAccess.call(RESOLVER, "getTargetDimen", resolver, view.getWidth(), widthParam, paddingRight);
                        int paddingBottom = view.getPaddingBottom() + view.getPaddingTop();
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        int heightParam = layoutParams2 != null ? layoutParams2.height : 0;
                        int height = (int) LibAccess.call(RESOLVER, "getTargetDimen", resolver, view.getHeight(), heightParam, paddingBottom);
                        // Integer.MIN_VALUE marks an original (unbounded) size
                        if (!(width > 0 || width == Integer.MIN_VALUE) || !(height > 0 || height == Integer.MIN_VALUE)) {
                            return true;
                        }
                        // The callbacks are iterated from a copy, so one that adds to or removes
                        // from cbs while being notified cannot break the loop.
                        Iterator it = new ArrayList(arrayList).iterator();
                        while (it.hasNext()) {
                            SizeReadyCallback callback = (SizeReadyCallback) it.next();
                            callback.onSizeReady(width, height);
                        }
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        // Removing a listener from a dead observer throws IllegalStateException,
                        // so removal only happens while the observer is alive.
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) LibAccess.get(RESOLVER, "layoutListener", resolver));
                        }
                        // Clearing the stored listener and the callback list leaves the resolver
                        // with no listener and no waiting callbacks.
                        LibAccess.set(RESOLVER, "layoutListener", resolver, null);
                        arrayList.clear();
                        return true;
                    }
                    return true;
                }
                return true;
        }
    }
}

/*
 * Puts a centre-cropped ImageView onto a SurfaceView's surface when that surface is created. On
 * API 30 and later the image goes into a SurfaceControlViewHost, and its surface package is
 * attached as the SurfaceView's child. Earlier, it is inserted behind hostView's other children.
 * The view and host are built once and reused each time the surface is created again.
 */
package app.palette;

import android.os.Build;
import android.view.SurfaceControlViewHost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Future;

import app.callbacks.CallbackDispatcher;
import app.pool.SharedResourceHolder;

/**
 * Hosts the wallpaper preview image on a preview card's surface: from Android R in a
 * SurfaceControlViewHost shown through the surface, before it over the card itself. sharedResources
 * keeps the launcher-apps callbacks registered for the preview (by callbackKey).
 */
public final class SurfaceHostController implements SurfaceHolder.Callback {
    public final FragmentActivity activity;
    public final View hostView;
    public final SurfaceView surfaceView;
    public final Future<?> colors;
    public final CallbackDispatcher callback;
    public final SharedResourceHolder sharedResources;
    public Object callbackKey;
    /**
     * Built at most once, sized to the surface view at that moment.
     */
    public SurfaceControlViewHost surfaceHost;
    /**
     * imageView and previewImage hold the same ImageView, set together in surfaceCreated.
     */
    public ImageView imageView;
    public ImageView previewImage;

    public SurfaceHostController(FragmentActivity activity, View hostView, SurfaceView surfaceView, Future<?> colors, CallbackDispatcher callback) {
        this.activity = activity;
        this.hostView = hostView;
        this.surfaceView = surfaceView;
        this.colors = colors;
        this.callback = callback;
        // The holder is built from the activity, passed as a Context.
        this.sharedResources = new SharedResourceHolder((android.content.Context) activity);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A recreated surface reuses the existing ImageView instead of making a new one.
        if (imageView == null) {
            imageView = previewImage = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Below API 30, hostView must be a ViewGroup. The image is added at index 0, matching its
        // parent both ways, and only while it has no parent, so repeated callbacks add it once.
        if (Build.VERSION.SDK_INT >= 30) {
            if (surfaceHost == null) {
                surfaceHost = new SurfaceControlViewHost(activity, activity.getDisplay(), surfaceView.getHostToken());
                surfaceHost.setView(imageView, surfaceView.getWidth(), surfaceView.getHeight());
            }
            // The package is attached again on every creation, since each new surface starts
            // without a child.
            surfaceView.setChildSurfacePackage(surfaceHost.getSurfacePackage());
        } else if (imageView.getParent() == null) {
            ((ViewGroup) hostView).addView(imageView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}

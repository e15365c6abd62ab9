/*
 * Saves an image that Glide has loaded to a file and makes it the firework background. When the
 * loaded resource is a BitmapDrawable, it is written to path as a JPEG at quality 100. The path is
 * then committed under firework_bg_url, where FireworkRenderer's preference listener records it.
 * The wrapper's target must be a MainActivity. Its loadingView is hidden once the write finishes
 * or fails, and on success a DispatchTask tagged 11 is handed to its application through
 * postRunnable.
 */
package app.toolbox;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import app.tasks.DispatchTask;

import app.wrapper.MultiTypeWrapper;

import com.tcg.libgdxwallpaper.MainActivity;

import java.io.FileOutputStream;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapSaveTarget extends SimpleTarget<Object> {
    public final MultiTypeWrapper activityHolder;
    public final String path;

    public BitmapSaveTarget(MultiTypeWrapper multiTypeWrapper, String path) {
        this.activityHolder = multiTypeWrapper;
        this.path = path;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition imageTransition) {
        Drawable drawable = (Drawable) resource;
        // Other drawable types are ignored, and the loading view is left as it is.
        if (drawable instanceof BitmapDrawable) {
            MainActivity mainActivity = (MainActivity) this.activityHolder.target;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            String file = this.path;
            try {
                // The stream is closed only after compress returns; the commit below runs only if
                // both steps succeed.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // The path is stored in firework_bg_url once saved; the renderer's
                // listener may then load it as the background.
                PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putString("firework_bg_url", file).commit();
            } catch (Exception e) {
                Log.e("BgSaver", "saveBitmapToSDCard: 报错 " + e.toString());
                e.printStackTrace();
                // On a failed write the loading view is hidden and the method returns before any
                // task is posted.
                mainActivity.loadingView.setVisibility(View.INVISIBLE);
                return;
            }
            Log.e("BgSaver", "onResourceReady: 下载成功");
            mainActivity = (MainActivity) this.activityHolder.target;
            mainActivity.loadingView.setVisibility(View.INVISIBLE);
            mainActivity.application.postRunnable(new DispatchTask(this, 11));
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }
}

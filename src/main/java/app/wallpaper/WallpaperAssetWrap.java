/*
 * Wraps one picture Uri and loads it with Glide into a given image view, showing a solid colour
 * until the picture arrives. Both listener callbacks return false, so Glide still handles the
 * result and sets the drawable itself. On success the colour task is posted to the view, so it
 * runs after the picture is in place.
 */
package app.wallpaper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.callbacks.ColorUpdateTask;

/** A wallpaper picture at a network address, shown into an image view. */
public final class WallpaperAssetWrap {
    public final Uri uri;

    public WallpaperAssetWrap(Uri uri) {
        this.uri = uri;
    }

    /** Shows the picture over a placeholder of that colour; once it shows, onLoaded takes its colours. */
    public void loadInto(Activity activity, ImageView imageView, int placeholderColor, ColorUpdateTask onLoaded) {
        // Glide.with(activity) ties the request to that activity's lifecycle.
        Glide.with(activity).load(uri).placeholder(new ColorDrawable(placeholderColor))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure onLoaded is never called.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.post(onLoaded::updateColors);
                        return false;
                    }
                }).into(imageView);
    }
}

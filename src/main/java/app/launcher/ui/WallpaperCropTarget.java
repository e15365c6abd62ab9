/*
 * Glide target whose kind selects the host activity. Kind 0 blurs a loaded drawable into a
 * ThemeDownloadActivity's bottom container; any other kind fills a WallpaperCropperActivity's crop
 * view and checks its orientation radio button. Only BitmapDrawable results are used and others
 * are ignored; clearing the load does nothing for either kind.
 */
package app.launcher.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

import helper.AppInstallHelper;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class WallpaperCropTarget extends CustomTarget<Object> {
    public final int kind;
    /**
     * Must be a ThemeDownloadActivity for kind 0 and a WallpaperCropperActivity otherwise, or the
     * casts throw.
     */
    public final AppCompatActivity activity;

    public WallpaperCropTarget(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void clearThemePreview(Drawable drawable) {}

    private final void clearCropPreview(Drawable drawable) {}

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                if (drawable instanceof BitmapDrawable) {
                    AppInstallHelper.setBlurBackground(((BitmapDrawable) drawable).getBitmap(), ((ThemeDownloadActivity) this.activity).bottomContainer);
                }
                return;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // A BitmapDrawable may hold no bitmap, in which case nothing changes.
                    if (bitmap != null) {
                        // Divides width by height as floats; a result below 0.667 counts as
                        // portrait. For example, 1080 by 2340 gives about 0.46 and checks
                        // portrait, while 1920 by 1080 gives about 1.78 and checks landscape.
                        float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                        WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) this.activity;
                        if (ratio < 0.667f) {
                            wallpaperCropperActivity.portraitRadio.setChecked(true);
                        } else {
                            wallpaperCropperActivity.landscapeRadio.setChecked(true);
                        }
                        wallpaperCropperActivity.cropImageView.setImageBitmap(bitmap);
                    }
                }
                return;
            }
        }
    }
}

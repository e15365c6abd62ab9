package app.launcher.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import com.welrovan.theme.store.WallpaperSetActivity

/**
 * Saves drawable as the applied wallpaper under beans[position].name. drawable must be a non-null
 * BitmapDrawable, or the cast throws.
 */
class WallpaperApplyCoroutine(private val drawable: Drawable?, private val activity: WallpaperDetailPagerActivity, private val position: Int) {
    fun applyWallpaper() {
        val value = (drawable as BitmapDrawable).bitmap
        WallpaperSetActivity.saveAppliedBitmap(activity.beans[position].name, value)
    }

}

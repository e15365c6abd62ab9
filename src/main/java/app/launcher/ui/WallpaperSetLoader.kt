/*
 * Saves the bitmap behind the drawable under the preview item's bean name. The drawable must be a
 * BitmapDrawable and the bean must be non-null.
 */
package app.launcher.ui

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperPreviewItemView

suspend fun WallpaperSetLoader(drawable: Drawable, activity: WallpaperPreviewItemView) {
    val bitmap = (drawable as BitmapDrawable).bitmap
    WallpaperSetActivity.saveAppliedBitmap(activity.bean!!.name, bitmap)
}

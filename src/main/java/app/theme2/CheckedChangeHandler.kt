/*
 * Routes a switch toggle to one of four screens, chosen by the integer type given at construction,
 * and casts the stored target to that screen's class. Type 0 swaps an edit screen's image for a
 * shrunk copy on white, type 1 switches video audio, type 2 persists a wallpaper test mode and
 * refreshes the wallpaper views, and any other type sets a shadow stroke flag and saves config. If
 * target and type don't match, the cast throws ClassCastException on toggle.
 */
package app.theme2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.preference.PreferenceManager
import android.widget.CompoundButton
import app.jalrovik.ShadowSheetFragment
import app.store.WallpaperFragment
import theme.ThemePaths
import com.galnerel.edit.studio.MainActivity
import com.welrovan.editlib.EditInfoActivity
import com.welrovan.theme.store.WallpaperCategoryView
import com.welrovan.theme.store.WallpaperLatestView
import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.view.WallpaperFeedView
import com.videoclip.VideoClipActivity

// Shared toggle listener; `type` selects which screen's switch is being handled.
class CheckedChangeHandler(val target: Any, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        when (type) {
            0 -> {
                // The flag is stored before any bitmap work, so it stays set even if the drawing
                // below throws.
                val activity = target as EditInfoActivity
                activity.shadowEnabled = checked
                if (checked) {
                    val drawable = activity.imageView.drawable
                    if (drawable is BitmapDrawable) {
                        // Takes what the image view shows now as the source; if the drawable is
                        // neither kind, the previous sourceBitmap is reused.
                        activity.sourceBitmap = (activity.imageView.drawable as BitmapDrawable).bitmap
                    } else if (drawable is StateListDrawable) {
                        // For a state list only the current state's drawable is used, and it must
                        // itself be a BitmapDrawable.
                        activity.sourceBitmap = (drawable.current as BitmapDrawable).bitmap
                    }
                    // Draws the icon scaled to 80% and centred on a white background.
                    val createBitmap = Bitmap.createBitmap(activity.sourceBitmap.width, activity.sourceBitmap.height, activity.sourceBitmap.config!!)
                    // The new bitmap has the source's size and config and is filled with opaque
                    // white first.
                    createBitmap.eraseColor(-1)
                    val paint = Paint()
                    paint.color = -12434878
                    paint.isAntiAlias = true
                    val canvas2 = Canvas(createBitmap)
                    canvas2.setDrawFilter(PaintFlagsDrawFilter(0, 3))
                    canvas2.drawARGB(0, 0, 0, 0)
                    canvas2.save()
                    // Example: a 100-pixel-wide source scales to 80, giving an offset of (100 -
                    // 80) / 2 = 10, truncated to whole pixels; the same offset is used for x and
                    // y.
                    val width = activity.sourceBitmap.width.toFloat() * 0.8f
                    val f = if (width < createBitmap.width) (((createBitmap.width.toFloat() - width) / 2.0f).toInt()).toFloat() else 1.0f
                    // Translating before scaling keeps the offset in unscaled pixels; restore then
                    // undoes both transforms.
                    canvas2.translate(f, f)
                    canvas2.scale(0.8f, 0.8f)
                    canvas2.drawBitmap(activity.sourceBitmap, 0.0f, 0.0f, paint)
                    canvas2.restore()
                    activity.imageView.setImageBitmap(createBitmap)
                    activity.shadowBitmap = createBitmap
                    // Detaches the finished bitmap from the canvas; the image view and
                    // shadowBitmap keep it.
                    canvas2.setBitmap(null as Bitmap?)
                } else {
                    // Unchecking shows originalBitmap again while shadowBitmap still holds the
                    // last drawn copy.
                    activity.imageView.setImageBitmap(activity.originalBitmap)
                }
            }
            1 -> {
                val activity2 = target as VideoClipActivity
                activity2.audioEnabled = checked
                activity2.applyAudio(checked)
            }
            2 -> {
                val fragment = target as WallpaperFragment
                val context = fragment.requireContext()
                // apply writes the preference asynchronously, while the static testMode changes
                // the running process at once, before the config refresh.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wallpaper_test_mode", checked).apply()
                WallpaperFragment.testMode = checked
                WpaperConfigService.refreshConfig(fragment.requireContext())
                // Picks one of two toast messages according to the new state.
                val message = if (checked) "\u6d4b\u8bd5\u6a21\u5f0f\u5df2\u5f00\u542f" else "\u6d4b\u8bd5\u6a21\u5f0f\u5df2\u5173\u95ed"
                ThemePaths.showToast(fragment.getContext(), 0, message).show()
                // Each wallpaper view may be null, so only the existing ones are refreshed.
                val latestView: WallpaperLatestView? = fragment.latestView
                if (latestView != null) {
                    latestView.refresh()
                }
                val categoryView: WallpaperCategoryView? = fragment.categoryView
                if (categoryView != null) {
                    categoryView.refresh()
                }
                val feedView: WallpaperFeedView? = fragment.feedView
                if (feedView != null) {
                    feedView.refresh()
                }
            }
            else -> {
                // Every type other than 0, 1 and 2, negative values included, lands here.
                val fragment2 = target as ShadowSheetFragment
                fragment2.shadow.inStroke = checked
                val flag = MainActivity.DEFAULT_FLAG
                val context2 = fragment2.requireContext()
                // Config is saved only after inStroke has been updated.
                ThemePaths.saveConfig(context2)
            }
        }
    }
}

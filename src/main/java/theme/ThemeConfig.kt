package theme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.adaptive.AdaptiveIconShape
import app.wrapper.IconShapeUtils
import prefs.PreferenceHelper

/**
 * Icon settings of a theme preview: scale, icon-match mode, shape (adapted to all icons or not),
 * background and stroke colours. Read from the launcher preferences that applying a theme writes
 * (theme_content_size_scale, icon_theme_match, theme_icon_shape, icon_shape_adapter_all_fpp,
 * shape_stroke_color, shape_stroke_color_auto_fit) when [load] is set; the preview edits a copy.
 */
class ThemeConfig(context: Context, load: Boolean) {
    var iconScale = 1.0f
    var iconMode = 0
    var iconShape: AdaptiveIconShape? = null
    /** [0]: the shape is put on every icon, not only on adaptive ones. */
    val iconShapeAdapterFlags = arrayOf<Boolean?>(false)
    var strokeColor = 0
    var autoFitStrokeColor = false
    var backgroundColor = 0
    var transparentBackground = false
    var hasChanges = false
    /** A shape picked from the theme's own shapes (instead of [iconShape]), its index and the list. */
    var presetShape: Any? = null
    var presetShapeIndex = -1
    val presetShapes = ArrayList<Any>()
    var pathShape: Path? = null

    init {
        if (load) {
            val helper = PreferenceHelper.getInstance(context)
            val prefs = helper.getSharedPreferences(PreferenceHelper.getPrefsName(context))
            iconScale = prefs.getFloat("theme_content_size_scale", 1.0f)
            iconMode = prefs.getInt("icon_theme_match", 0)
            iconShape = IconShapeUtils.getIconShapeByName(prefs.getString("theme_icon_shape", null))
            iconShapeAdapterFlags[0] = prefs.getBoolean("icon_shape_adapter_all_fpp", false)
            strokeColor = prefs.getInt("shape_stroke_color", 0)
            autoFitStrokeColor = prefs.getBoolean("shape_stroke_color_auto_fit", false)
        }
    }

    /** A shape other than NONE is set. */
    val isAdaptiveIcon: Boolean
        get() = iconShape != null && iconShape != AdaptiveIconShape.NONE

    /**
     * Draws [icon] at [iconScale] on a square bitmap of its own size; with a shape, the shape is
     * filled with the background colour (unless transparent) and the icon is clipped to it.
     */
    fun createThemedIcon(context: Context, icon: Drawable, tag: String?, name: String?): Bitmap {
        val size = maxOf(icon.intrinsicWidth, icon.intrinsicHeight, 1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val outline = pathShape ?: if (isAdaptiveIcon) iconShape!!.getPath() else null
        if (outline != null) {
            val path = Path(outline)
            // shapes are laid out on a 0-100 square
            path.transform(Matrix().apply { setScale(size / 100f, size / 100f) })
            if (!transparentBackground) canvas.drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = backgroundColor })
            canvas.clipPath(path)
        }
        val inset = (size * (1 - iconScale) / 2).toInt()
        shapeBounds.set(inset, inset, size - inset, size - inset)
        val old = Rect(icon.bounds)
        icon.bounds = shapeBounds
        icon.draw(canvas)
        icon.bounds = old
        return bitmap
    }

    companion object {
        /** Bounds the last icon was drawn in; emptied for each new preview. */
        @JvmField
        val shapeBounds = Rect()
    }

    /** The theme's icon colour adapter pack (icon_color_adapter.json), when it has one. */
    var supportColorAdapter = false
    /** Set when the preview tip is to be hidden. */
    @JvmField var hideTip = false
    var colorAdapter: ColorAdapterPack? = null
    class ColorAdapterPack(val packName: String?)
}

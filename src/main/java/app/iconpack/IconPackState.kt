package app.iconpack

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.wrapper.IconShapeUtils
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.IconConfig
import measurement.SplineCurve
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File

/**
 * The icon pack a studio config draws with: the drawables its appfilter.xml gives each app, the apps'
 * own configs, and the drawing of one icon with a config.
 */
class IconPackState(private val context: Context) {
    var title = ""
    var iconPack = ""
    var source: String? = null

    /** Component (ComponentName.toString()) to its own config, over the pack's config. */
    val subConfigMap = HashMap<String?, IconConfig>()
    private val icons = LinkedHashMap<String, MutableList<String>>()

    /** Component ("ComponentInfo{pkg/cls}") to the drawable names the pack has for it. */
    fun getIconMap(): Map<String, List<String>> = icons

    fun iconMap(): Map<String, List<String>> = icons

    fun configMap(): Map<String?, IconConfig> = subConfigMap

    /** Reads the pack's appfilter.xml: the imported pack's own one, else the one the app carries. */
    fun bind(context: Context) {
        icons.clear()
        val file = File(SplineCurve.iconPackPath(context, iconPack), "appfilter.xml")
        val parser: XmlPullParser = if (iconPack.isNotEmpty() && file.exists()) {
            XmlPullParserFactory.newInstance().newPullParser().apply { setInput(file.inputStream(), null) }
        } else {
            XmlPullParserFactory.newInstance().newPullParser().apply {
                setInput(context.resources.openRawResource(R.raw.appfilter), null)
            }
        }
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
            val component = parser.getAttributeValue(null, "component") ?: continue
            val drawable = parser.getAttributeValue(null, "drawable") ?: continue
            icons.getOrPut(component) { ArrayList() }.add(drawable)
        }
    }

    /** The pack's own image for an app: a PNG of the imported pack, else a drawable of the app. */
    private fun packIcon(context: Context, componentName: ComponentName?): Bitmap? {
        val name = icons[componentName.toString()]?.firstOrNull() ?: return null
        val png = File(SplineCurve.iconPackPath(context, iconPack), "$name.png")
        if (png.exists()) return BitmapFactory.decodeFile(png.absolutePath)
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id > 0) BitmapFactory.decodeResource(context.resources, id) else null
    }

    /**
     * One app icon drawn with a config (the app's own one from subConfigMap when it has one): the
     * background plate in the user's icon shape, filled with its first colour, then the logo (the
     * pack's image or the app's icon) at the logo's size, offset and rotation.
     */
    fun renderIcon(context: Context, drawable: Drawable?, componentName: ComponentName?, config: IconConfig,
                   customIcons: List<*>): Bitmap {
        val cfg = subConfigMap[componentName.toString()] ?: config
        val size = 192
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val fill = cfg.background.fill
        if (fill != null) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor(fill.hexCode.firstOrNull() ?: "#FFFFFFFF")
            paint.alpha = (fill.opacity / 100f * 255).toInt().coerceIn(0, 255)
            val path = IconShapeUtils.getIconShape(context)?.path
            canvas.save()
            canvas.translate(cfg.background.offset.dx * size, cfg.background.offset.dy * size)
            canvas.rotate(cfg.background.rotation, size / 2f, size / 2f)
            val scale = cfg.background.size * size / 100f
            canvas.translate(size * (1 - cfg.background.size) / 2f, size * (1 - cfg.background.size) / 2f)
            if (path != null) {
                path.transform(Matrix().apply { setScale(scale, scale) })
                canvas.drawPath(path, paint)
            } else {
                canvas.drawRect(0f, 0f, scale * 100f, scale * 100f, paint)
            }
            canvas.restore()
        }
        val logo = packIcon(context, componentName) ?: drawable?.toBitmap(size, size)
        if (logo != null) {
            val side = cfg.logo.size * size
            val left = (size - side) / 2f + cfg.logo.offset.dx * size
            val top = (size - side) / 2f + cfg.logo.offset.dy * size
            canvas.save()
            canvas.rotate(cfg.logo.rotation, size / 2f, size / 2f)
            canvas.drawBitmap(logo, null, android.graphics.RectF(left, top, left + side, top + side),
                Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
            canvas.restore()
        }
        return bitmap
    }

    fun renderPreview(context: Context, drawable: Drawable?, componentName: ComponentName?, config: IconConfig,
                      customIcons: List<*>): Bitmap = renderIcon(context, drawable, componentName, config, customIcons)
}

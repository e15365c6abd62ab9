package app.iconpack

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.wrapper.IconShapeUtils
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.bean.ColorInfo
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.Shadow
import measurement.SplineCurve
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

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
        val stream = if (iconPack.isNotEmpty() && file.exists()) file.inputStream() else context.resources.openRawResource(R.raw.appfilter)
        stream.use {
            val parser: XmlPullParser = XmlPullParserFactory.newInstance().newPullParser().apply { setInput(stream, null) }
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG || parser.name != "item") continue
                val component = parser.getAttributeValue(null, "component") ?: continue
                val drawable = parser.getAttributeValue(null, "drawable") ?: continue
                icons.getOrPut(component) { ArrayList() }.add(drawable)
            }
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
     * background plate in its shape (the user's icon shape unless the Shape sheet chose one) with its
     * fill, shadow, inner shadow and stroke; the logo (the pack's image, else the app's icon as its
     * third-party mode draws it: 1 foreground, 2 grey, 3 edges on white, 4 edges, 5 foreground over the
     * icon stretched to the plate, 6 that plate alone) at its size, offset and rotation with its colour,
     * long shadow, shadow, stroke, blurred copy and inner shadow; over them the glossy, texture and decorations.
     */
    fun renderIcon(context: Context, drawable: Drawable?, componentName: ComponentName?, config: IconConfig,
                   customIcons: List<*>): Bitmap {
        val cfg = subConfigMap[componentName.toString()] ?: config
        val size = 192
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bg = cfg.background
        val appIcon = drawable?.toBitmap(size, size)
        val packImage = packIcon(context, componentName)
        val logoImage = packImage ?: appIcon
        // an app the pack has no image for: its own icon drawn in the Logo tab's third-party foreground mode
        val mode = if (packImage == null && appIcon != null) cfg.logo.mode else 0
        val logo = when (mode) {
            1, 5 -> foreground(appIcon!!)
            2 -> layer(size) { it.drawBitmap(appIcon!!, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }) }
            3 -> edges(appIcon!!, Color.BLACK)
            4 -> edges(appIcon!!, Color.WHITE)
            6 -> null
            else -> logoImage
        }
        val side = cfg.logo.size * size
        val logoRect = RectF(0f, 0f, side, side).apply {
            offset((size - side) / 2f + cfg.logo.offset.dx * size, (size - side) / 2f + cfg.logo.offset.dy * size)
        }
        val plate = (bg.shape?.let { IconShapeUtils.getIconShapeByName(it) } ?: IconShapeUtils.getIconShape(context))?.path
            ?: Path().apply { addRect(0f, 0f, 100f, 100f, Path.Direction.CW) }
        plate.transform(Matrix().apply {
            setScale(bg.size * size / 100f, bg.size * size / 100f)
            postTranslate(size * (1 - bg.size) / 2f, size * (1 - bg.size) / 2f)
            postRotate(bg.rotation, size / 2f, size / 2f)
            postTranslate(bg.offset.dx * size, bg.offset.dy * size)
        })
        val plateLayer = layer(size) { canvas ->
            bg.fill?.let { canvas.drawPath(plate, fillPaint(it, size, logoImage)) }
            if (mode >= 5) {
                // the app's icon where the logo sits, less its outer sixth (its own corners), its edge pixels stretched out to the plate
                val inset = size / 6
                val inner = Bitmap.createBitmap(appIcon!!, inset, inset, size - 2 * inset, size - 2 * inset)
                canvas.drawPath(plate, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
                    shader = BitmapShader(inner, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                        setLocalMatrix(Matrix().apply {
                            setScale(side / size, side / size)
                            postTranslate(logoRect.left + inset * side / size, logoRect.top + inset * side / size)
                            postRotate(cfg.logo.rotation, size / 2f, size / 2f)
                        })
                    }
                })
            }
        }
        val logoLayer = layer(size) { canvas ->
            if (logo == null) return@layer
            canvas.rotate(cfg.logo.rotation, size / 2f, size / 2f)
            canvas.drawBitmap(logo, null, logoRect, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
            // the colour tints the grey tones (mode 2) and lies over the other logos
            cfg.logo.colors.firstOrNull()?.let { canvas.drawPaint(fillPaint(it, size, logoImage).apply {
                xfermode = PorterDuffXfermode(if (mode == 2) PorterDuff.Mode.MULTIPLY else PorterDuff.Mode.SRC_ATOP) }) }
            if (mode == 3) canvas.drawRect(logoRect, Paint().apply { color = Color.WHITE; xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER) })
        }
        val hasPlate = bg.fill != null || mode >= 5
        if (hasPlate) {
            if (bg.shadow.enabled) canvas.silhouette(plateLayer, bg.shadow, size)
            canvas.drawBitmap(plateLayer, 0f, 0f, null)
            if (bg.innerShadow.enabled && !bg.innerShadow.inStroke) canvas.innerShadow(plateLayer, bg.innerShadow, size)
            if (bg.stroke.enabled) canvas.drawPath(plate, fillPaint(bg.stroke.fill, size, logoImage).apply {
                style = Paint.Style.STROKE
                strokeWidth = bg.stroke.width * size
            })
            if (bg.innerShadow.enabled && bg.innerShadow.inStroke) canvas.innerShadow(plateLayer, bg.innerShadow, size)
        }
        val long = cfg.logo.longShadow
        if (long.enabled) {
            // the logo's silhouette stamped pixel by pixel along the angle for the radius' length, then clipped to the plate
            val alpha = logoLayer.extractAlpha()
            val angle = Math.toRadians(long.angle.toDouble())
            val cast = layer(size) { canvas ->
                for (step in 1..(long.radius / 100f * size).toInt()) {
                    canvas.drawBitmap(alpha, step * cos(angle).toFloat(), step * sin(angle).toFloat(), Paint())
                }
            }
            canvas.save()
            if (hasPlate) canvas.clipPath(plate)
            canvas.drawBitmap(cast, 0f, 0f, Paint().apply { this.alpha = alphaOf(long.opacity) })
            canvas.restore()
        }
        if (cfg.logo.shadow.enabled) canvas.silhouette(logoLayer, cfg.logo.shadow, size)
        if (cfg.logo.stroke.enabled) {
            // the logo's outline: its silhouette stamped all round at half the stroke's width
            val alpha = logoLayer.extractAlpha()
            val reach = cfg.logo.stroke.width * size / 2
            val outline = layer(size) { canvas ->
                for (step in 0 until 24) {
                    canvas.drawBitmap(alpha, reach * cos(step * PI / 12).toFloat(), reach * sin(step * PI / 12).toFloat(), Paint())
                }
            }
            canvas.drawBitmap(layer(size) { canvas ->
                canvas.drawBitmap(outline, 0f, 0f, null)
                canvas.drawPaint(fillPaint(cfg.logo.stroke.fill, size, logoImage).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
            }, 0f, 0f, null)
        }
        val blur = cfg.logo.blur
        if (blur.enabled) {
            // a soft copy: the logo shrunk to a few pixels and drawn back at the blur's size, angle and offset
            val soft = Bitmap.createScaledBitmap(logoLayer, size / 16, size / 16, true)
            canvas.save()
            canvas.translate(blur.offsetX / 100f * size, blur.offsetY / 100f * size)
            canvas.rotate(blur.angle, size / 2f, size / 2f)
            canvas.scale(blur.size, blur.size, size / 2f, size / 2f)
            canvas.drawBitmap(soft, null, RectF(0f, 0f, size.toFloat(), size.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
            canvas.restore()
        }
        canvas.drawBitmap(logoLayer, 0f, 0f, null)
        if (cfg.logo.innerShadow.enabled) canvas.innerShadow(logoLayer, cfg.logo.innerShadow, size)
        drawGlobal(context, canvas, cfg, size, componentName, plateLayer, logoLayer, logoImage)
        return bitmap
    }

    /**
     * The glossy, texture and decorations of a config over the icon, each kept to its target: bit 0 the
     * plate around the logo, bit 8 the logo.
     */
    private fun drawGlobal(context: Context, canvas: Canvas, cfg: IconConfig, size: Int, componentName: ComponentName?,
                           plateLayer: Bitmap, logoLayer: Bitmap, logoImage: Bitmap?) {
        fun target(bits: Int) = layer(size) { canvas ->
            if (bits and 1 > 0) canvas.drawBitmap(plateLayer, 0f, 0f, null)
            canvas.drawBitmap(logoLayer, 0f, 0f, if (bits and (1 shl 8) > 0) null else Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) })
        }
        val seed = componentName.toString().hashCode()
        val glossy = cfg.global.glossy
        if (glossy.enabled) {
            val angle = Math.toRadians(glossy.angle.toDouble() - 90)
            val reach = size / 2f * (1 + glossy.radius)
            val white = Color.argb(alphaOf(glossy.opacity), 255, 255, 255)
            canvas.drawBitmap(masked(size, target(glossy.target or 1)) { canvas ->
                canvas.drawPaint(Paint().apply {
                    shader = LinearGradient(size / 2f + (size / 2f * cos(angle)).toFloat(), size / 2f + (size / 2f * sin(angle)).toFloat(),
                        size / 2f + ((size / 2f - reach) * cos(angle)).toFloat(), size / 2f + ((size / 2f - reach) * sin(angle)).toFloat(),
                        white, Color.TRANSPARENT, Shader.TileMode.CLAMP)
                })
            }, 0f, 0f, null)
        }
        val texture = cfg.global.texture
        val grain = if (texture.enabled) studioImage(context, "texture", texture.type) else null
        if (grain != null) {
            canvas.drawBitmap(masked(size, target(texture.target)) { canvas ->
                canvas.drawPaint(Paint(Paint.FILTER_BITMAP_FLAG).apply {
                    shader = BitmapShader(grain, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT).apply {
                        setLocalMatrix(Matrix().apply {
                            setScale(texture.scale + 0.5f, texture.scale + 0.5f)
                            postRotate(texture.rotation + if (texture.randomRotation) (seed and 0xFFFF) % 360 else 0)
                        })
                    }
                    if (texture.fillColor) colorFilter = PorterDuffColorFilter(colorAt(texture.fill, 0, logoImage), PorterDuff.Mode.SRC_IN)
                    alpha = alphaOf(texture.fill.opacity)
                })
            }, 0f, 0f, null)
        }
        val decorations = cfg.global.decorations.filter { it.enabled }
        val shown = if (cfg.global.shuffle_decoration && decorations.isNotEmpty()) listOf(decorations[(seed and 0xFFFF) % decorations.size]) else decorations
        for (decoration in shown) {
            val image = studioImage(context, "decoration", decoration.name) ?: continue
            val side = decoration.scale * size
            canvas.drawBitmap(masked(size, target(decoration.target)) { canvas ->
                canvas.translate(decoration.offset.dx * size, decoration.offset.dy * size)
                canvas.rotate(decoration.rotation, size / 2f, size / 2f)
                canvas.drawBitmap(image, null, RectF((size - side) / 2f, (size - side) / 2f, (size + side) / 2f, (size + side) / 2f),
                    Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG).apply {
                        alpha = alphaOf(decoration.opacity)
                        if (decoration.fillColor) colorFilter = PorterDuffColorFilter(colorAt(decoration.fill, 0, logoImage), PorterDuff.Mode.SRC_IN)
                    })
            }, 0f, 0f, null)
        }
    }

    /** The icon less the pixels of its background colour (the first opaque one down its middle): its foreground. */
    private fun foreground(icon: Bitmap): Bitmap {
        val w = icon.width
        val pixels = IntArray(w * icon.height).also { icon.getPixels(it, 0, w, 0, 0, w, icon.height) }
        val key = (0 until icon.height).map { pixels[it * w + w / 2] }.firstOrNull { Color.alpha(it) == 255 } ?: return icon
        for (i in pixels.indices) {
            val p = pixels[i]
            if (abs(Color.red(p) - Color.red(key)) + abs(Color.green(p) - Color.green(key)) + abs(Color.blue(p) - Color.blue(key)) < 60) pixels[i] = 0
        }
        return Bitmap.createBitmap(pixels, w, icon.height, Bitmap.Config.ARGB_8888)
    }

    /** The icon's edges (a Sobel pass over its brightness and alpha) as lines of colour ink, as strong as the edge. */
    private fun edges(icon: Bitmap, ink: Int): Bitmap {
        val w = icon.width
        val h = icon.height
        val pixels = IntArray(w * h).also { icon.getPixels(it, 0, w, 0, 0, w, h) }
        fun at(x: Int, y: Int): Int {
            if (x !in 0 until w || y !in 0 until h) return 0
            val p = pixels[y * w + x]
            return (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000 + Color.alpha(p)
        }
        val lines = IntArray(w * h) { i ->
            val x = i % w
            val y = i / w
            val gx = at(x + 1, y - 1) + 2 * at(x + 1, y) + at(x + 1, y + 1) - at(x - 1, y - 1) - 2 * at(x - 1, y) - at(x - 1, y + 1)
            val gy = at(x - 1, y + 1) + 2 * at(x, y + 1) + at(x + 1, y + 1) - at(x - 1, y - 1) - 2 * at(x, y - 1) - at(x + 1, y - 1)
            (hypot(gx.toDouble(), gy.toDouble()) / 4).toInt().coerceAtMost(255) shl 24 or (ink and 0xFFFFFF)
        }
        return Bitmap.createBitmap(lines, w, h, Bitmap.Config.ARGB_8888)
    }

    /** A studio image by name: a drawable of the app, else the user's file under icon_studio/<kind>. */
    private fun studioImage(context: Context, kind: String, name: String): Bitmap? {
        if (name.isEmpty()) return null
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        if (id > 0) return context.getDrawable(id)?.toBitmap()
        val file = File(context.getExternalFilesDir(null), "icon_studio/$kind/$name")
        return if (file.exists()) BitmapFactory.decodeFile(file.absolutePath) else null
    }

    /** A sheet's opacity (percent) as a paint's alpha. */
    private fun alphaOf(opacity: Number): Int = (opacity.toFloat() / 100f * 255).toInt().coerceIn(0, 255)

    private fun layer(size: Int, draw: (Canvas) -> Unit): Bitmap =
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /** What draw paints, kept only where mask has alpha. */
    private fun masked(size: Int, mask: Bitmap, draw: (Canvas) -> Unit): Bitmap = layer(size) { canvas ->
        canvas.save()
        draw(canvas)
        canvas.restore()
        canvas.drawBitmap(mask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
    }

    /** A colour stop of a fill: the given colour, or (SOURCE) the app icon's average colour. */
    private fun colorAt(info: ColorInfo, index: Int, logo: Bitmap?): Int {
        if (info.colorSource.getOrNull(index) == ColorInfo.SOURCE && logo != null) {
            return Bitmap.createScaledBitmap(logo, 1, 1, true).getPixel(0, 0) or 0xFF000000.toInt()
        }
        return Color.parseColor(info.hexCode.getOrNull(index) ?: info.hexCode.firstOrNull() ?: "#FFFFFFFF")
    }

    /** A fill as a paint: one colour (type 0), a linear (1) or radial (2) gradient, at the fill's opacity. */
    private fun fillPaint(info: ColorInfo, size: Int, logo: Bitmap?): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val colors = IntArray(info.hexCode.size.coerceAtLeast(1)) { colorAt(info, it, logo) }
        val stops = if (info.startPoints.size == colors.size) FloatArray(colors.size) { (info.startPoints[it] + 0.5f).coerceIn(0f, 1f) } else null
        if (info.type == 0 || colors.size < 2) {
            color = colors[0]
        } else if (info.type == 1) {
            val dx = (size / 2f * cos(Math.toRadians(info.angle.toDouble()))).toFloat()
            val dy = (size / 2f * sin(Math.toRadians(info.angle.toDouble()))).toFloat()
            shader = LinearGradient(size / 2f - dx, size / 2f - dy, size / 2f + dx, size / 2f + dy, colors, stops, Shader.TileMode.CLAMP)
        } else {
            shader = RadialGradient(size * (0.5f + info.offsetX), size * (0.5f + info.offsetY),
                (info.radius / 100f * size).coerceAtLeast(1f), colors, stops, Shader.TileMode.CLAMP)
        }
        alpha = alphaOf(info.opacity)
    }

    /** A drop shadow: the layer's alpha in the shadow's colour, blurred by its radius and shifted by its offset. */
    private fun Canvas.silhouette(layer: Bitmap, shadow: Shadow, size: Int) {
        val at = IntArray(2)
        val alpha = layer.extractAlpha(blurPaint(shadow, size), at)
        drawBitmap(alpha, at[0] + shadow.offsetX * size, at[1] + shadow.offsetY * size, shadowPaint(shadow))
    }

    /** An inner shadow: the shadow's colour inside the layer, less the layer's blurred alpha shifted by the offset. */
    private fun Canvas.innerShadow(layer: Bitmap, shadow: Shadow, size: Int) {
        val at = IntArray(2)
        val alpha = layer.extractAlpha(blurPaint(shadow, size), at)
        drawBitmap(layer(size) { canvas ->
            canvas.drawPaint(shadowPaint(shadow))
            canvas.drawBitmap(alpha, at[0] + shadow.offsetX * size, at[1] + shadow.offsetY * size,
                Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) })
            canvas.drawBitmap(layer, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        }, 0f, 0f, null)
    }

    private fun blurPaint(shadow: Shadow, size: Int) = Paint().apply {
        if (shadow.radius > 0) maskFilter = BlurMaskFilter(shadow.radius / 100f * size, BlurMaskFilter.Blur.NORMAL)
    }

    private fun shadowPaint(shadow: Shadow) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(shadow.color.hexCode.firstOrNull() ?: "#FF000000")
        alpha = alphaOf(shadow.opacity)
    }

    fun renderPreview(context: Context, drawable: Drawable?, componentName: ComponentName?, config: IconConfig,
                      customIcons: List<*>): Bitmap = renderIcon(context, drawable, componentName, config, customIcons)
}

/*
 * Stores and reads the launcher's icon-shape settings through PreferenceHelper, and maps between
 * shape objects and the string codes saved in preferences. It also holds unrelated helpers for
 * colour math, view listener release, WebView provider lookup and NaN-checked rounding.
 * getIconShape caches the application context in appContext, checks the use_icon_shape flag
 * through getUseIconShape, then resolves the saved code through getIconShapeByName. The customize
 * branch of that lookup reads appContext, so getIconShape, or an assignment to appContext, should
 * run before it. getIconShapeName reverses getIconShapeByName for the built-in shapes.
 */
package app.wrapper

import com.welrovan.os14.launcher.R
import app.adaptive.AdaptiveIconShape
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import listeners.ListenerHolder
import prefs.PreferenceHelper
import app.ui2.UiUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.HashMap

object IconShapeUtils {
    /**
     * Application context cached by getIconShape; getIconShapeByName reads it when resolving the
     * customize code, and it holds null until a non-null context reaches getIconShape or is
     * assigned here.
     */
    @JvmField
    var appContext: Context? = null
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    /**
     * Writes the flag that getUseIconShape reads; getIconShape only consults the saved shape code
     * when this flag is true.
     */
    @JvmStatic
    fun setUseIconShape(context: Context?, value: Boolean) {
        PreferenceHelper.getInstance(context).putBoolean(
            PreferenceHelper.getPrefsName(context),
            "use_icon_shape",
            value
        )
    }

    /**
     * Saves a shape code under internal_icon_shape, the key getIconShape reads back; codes that
     * getIconShapeByName accepts are the ones getIconShapeName produces, for example SQUIRCLE is
     * saved as squircle.
     */
    fun setIconShape(context: Context?, path: String?) {
        PreferenceHelper.getInstance(context).putString(
            PreferenceHelper.getPrefsName(context),
            "internal_icon_shape",
            path
        )
    }

    /**
     * Returns SQUIRCLE when use_icon_shape is false. Otherwise it returns the shape named by the
     * saved internal_icon_shape string, falling back to a resource-backed default string when
     * nothing is saved. An unknown code resolves to NONE, while a customize code with an empty
     * saved path yields null, which the non-null assertion below turns into an exception.
     */
    fun getIconShape(context: Context?): AdaptiveIconShape? {
        // A null context keeps whatever appContext already holds, so preferences are still read
        // through an earlier context.
        if (context != null) {
            appContext = context.applicationContext
        }

        var shape: AdaptiveIconShape? = AdaptiveIconShape.SQUIRCLE
        val pref = PreferenceHelper.getInstance(appContext)
        if (getUseIconShape(appContext)) {
            shape = getIconShapeByName(
                pref.getStringWithDefaultRes(
                    2131952406,
                    PreferenceHelper.getPrefsName(appContext),
                    "internal_icon_shape"
                )
            )
        }
        shape!!.geometry.toPath()
        if (UiUtils.atLeast34) {
            shape
        }

        return shape
    }

    /**
     * When the key was never written, the fallback comes from a boolean resource read through the
     * helper's own context rather than the caller's.
     */
    @JvmStatic
    fun getUseIconShape(context: Context?): Boolean {
        val pref = PreferenceHelper.getInstance(context)
        val defaultValue = (pref.context as Context).resources.getBoolean(2131034207)
        return pref.getBoolean(
            PreferenceHelper.getPrefsName(context),
            "use_icon_shape",
            defaultValue
        )
    }

    /**
     * Reads icon_stroke_width directly from the SharedPreferences instance, returning 1 for a null
     * context or a missing key.
     */
    fun getIconStrokeWidth(context: Context?): Float {
        if(context == null) return 1f
        val pref = PreferenceHelper.getInstance(context)
        val sharedPreferencesName = PreferenceHelper.getPrefsName(context)
        // Reuses the helper's cache of SharedPreferences keyed by preference-file name and fills
        // it on first use, so later calls skip getSharedPreferences; mode 0 is
        // Context.MODE_PRIVATE.
        val cachedPreferences = pref.prefsCache as HashMap<String?, SharedPreferences?>
        var sp = cachedPreferences[sharedPreferencesName]
        if (sp == null) {
            sp = (pref.context as Context).getSharedPreferences(sharedPreferencesName, 0)
            cachedPreferences[sharedPreferencesName] = sp
        }
        return sp.getFloat("icon_stroke_width", 1f)
    }

    /**
     * Maps a stored code to its shape, and null or unrecognised codes give NONE. Several codes
     * differ from their constant names: four_leaf gives STAR_12_SOFT, round_square gives IOS,
     * ios_roundsq gives IOS_SQUARE and square_small_corner gives SQUARE_SMALL_ROUND. Rename a code
     * here only together with getIconShapeName.
     */
    fun getIconShapeByName(shapeCode: String?): AdaptiveIconShape? {
        var shape: AdaptiveIconShape? = AdaptiveIconShape.NONE
        if (shapeCode == null) {
            return shape
        }

        when (shapeCode) {
            "star_12" -> shape = AdaptiveIconShape.STAR_12
            "round_pentagon" -> shape = AdaptiveIconShape.ROUND_PENTAGON
            "round_rectangle" -> shape = AdaptiveIconShape.ROUND_RECTANGLE
            "four_leaf" -> shape = AdaptiveIconShape.STAR_12_SOFT
            "toast" -> shape = AdaptiveIconShape.TOAST
            "stamp" -> shape = AdaptiveIconShape.STAMP
            "sugar" -> shape = AdaptiveIconShape.SUGAR
            "squircle" -> shape = AdaptiveIconShape.SQUIRCLE
            "square_small_corner" -> shape = AdaptiveIconShape.SQUARE_SMALL_ROUND
            "square" -> shape = AdaptiveIconShape.SQUARE
            "star" -> shape = AdaptiveIconShape.STAR
            "shape9" -> shape = AdaptiveIconShape.SHAPE_9
            "shape8" -> shape = AdaptiveIconShape.SHAPE_8
            "shape7" -> shape = AdaptiveIconShape.SHAPE_7
            "shape6" -> shape = AdaptiveIconShape.SHAPE_6
            "shape5" -> shape = AdaptiveIconShape.SHAPE_5
            "shape4" -> shape = AdaptiveIconShape.SHAPE_4
            "shape3" -> shape = AdaptiveIconShape.SHAPE_3
            "shape2" -> shape = AdaptiveIconShape.SHAPE_2
            "shape15" -> shape = AdaptiveIconShape.SHAPE_15
            "shape14" -> shape = AdaptiveIconShape.SHAPE_14
            "shape13" -> shape = AdaptiveIconShape.SHAPE_13
            "shape12" -> shape = AdaptiveIconShape.SHAPE_12
            "shape11" -> shape = AdaptiveIconShape.SHAPE_11
            "shape10" -> shape = AdaptiveIconShape.SHAPE_10
            "shape1" -> shape = AdaptiveIconShape.SHAPE_1
            "mango" -> shape = AdaptiveIconShape.MANGO
            "milk" -> shape = AdaptiveIconShape.MILK
            "lemon" -> shape = AdaptiveIconShape.LEMON
            "hive" -> shape = AdaptiveIconShape.HIVE
            "hexagon" -> shape = AdaptiveIconShape.HEXAGON
            "heart" -> shape = AdaptiveIconShape.HEART
            "fried_egg" -> shape = AdaptiveIconShape.FRIED_EGG
            "fire" -> shape = AdaptiveIconShape.FIRE
            "cloud" -> shape = AdaptiveIconShape.CLOUD
            "circle" -> shape = AdaptiveIconShape.CIRCLE
            "apple" -> shape = AdaptiveIconShape.APPLE
            "amber" -> shape = AdaptiveIconShape.AMBER
            "flower_12" -> shape = AdaptiveIconShape.FLOWER_12
            "flower_11" -> shape = AdaptiveIconShape.FLOWER_11
            "flower_10" -> shape = AdaptiveIconShape.FLOWER_10
            "flower_9" -> shape = AdaptiveIconShape.FLOWER_9
            "flower_8" -> shape = AdaptiveIconShape.FLOWER_8
            "flower_7" -> shape = AdaptiveIconShape.FLOWER_7
            "flower_6" -> shape = AdaptiveIconShape.FLOWER_6
            "flower_5" -> shape = AdaptiveIconShape.FLOWER_5
            "flower_4" -> shape = AdaptiveIconShape.FLOWER_4
            "flower_3" -> shape = AdaptiveIconShape.FLOWER_3
            "flower_2" -> shape = AdaptiveIconShape.FLOWER_2
            "flower_1" -> shape = AdaptiveIconShape.FLOWER_1
            "round_square" -> shape = AdaptiveIconShape.IOS
            "ios_roundsq" -> shape = AdaptiveIconShape.IOS_SQUARE
            "octagon" -> shape = AdaptiveIconShape.OCTAGON
            "butterfly" -> shape = AdaptiveIconShape.BUTTERFLY
            "teardrop" -> shape = AdaptiveIconShape.TEARDROP
            "customize" -> {
                // The customize code builds a shape from the path string saved under
                // icon_custom_path, with a fixed path string as the default when none is saved;
                // this read goes through appContext.
                val savedPath = PreferenceHelper.getInstance(appContext).getString(
                    PreferenceHelper.getPrefsName(appContext),
                    "icon_custom_path",
                    "M50,0L100,0 100,100 0,100 0,0z"
                )

                // An empty saved string produces null instead of a shape.
                if (!TextUtils.isEmpty(savedPath)) {
                    shape = AdaptiveIconShape(
                        com.android.billingclient.api.a_2(savedPath),
                        Collections.emptyList<Any>(),
                        0.91f,
                        "ICON_SHAPE_TOAST"
                    )
                } else {
                    shape = null
                }
                // Each resolution of customize overwrites the shared AdaptiveIconShape.pending
                // field with the new shape or with null.
                AdaptiveIconShape.pending = shape
            }
        }

        return shape
    }

    /**
     * Returns none for null or NONE, the matching code for each built-in constant, and customize
     * for any other shape.
     */
    fun getIconShapeName(shape: AdaptiveIconShape?): String {
        var shapeName = "none"
        if (shape == null || shape == AdaptiveIconShape.NONE) {
            return shapeName
        }

        when (shape) {
            AdaptiveIconShape.SQUARE -> shapeName = "square"
            AdaptiveIconShape.SQUARE_SMALL_ROUND -> shapeName = "square_small_corner"
            AdaptiveIconShape.CIRCLE -> shapeName = "circle"
            AdaptiveIconShape.SQUIRCLE -> shapeName = "squircle"
            // IOS is written as "round_square" and IOS_SQUARE as "ios_roundsq", matching
            // getIconShapeByName.
            AdaptiveIconShape.IOS -> shapeName = "round_square"
            AdaptiveIconShape.IOS_SQUARE -> shapeName = "ios_roundsq"
            AdaptiveIconShape.TEARDROP -> shapeName = "teardrop"
            AdaptiveIconShape.HEXAGON -> shapeName = "hexagon"
            AdaptiveIconShape.OCTAGON -> shapeName = "octagon"
            AdaptiveIconShape.AMBER -> shapeName = "amber"
            AdaptiveIconShape.APPLE -> shapeName = "apple"
            AdaptiveIconShape.BUTTERFLY -> shapeName = "butterfly"
            AdaptiveIconShape.CLOUD -> shapeName = "cloud"
            AdaptiveIconShape.FIRE -> shapeName = "fire"
            AdaptiveIconShape.FRIED_EGG -> shapeName = "fried_egg"
            AdaptiveIconShape.HEART -> shapeName = "heart"
            AdaptiveIconShape.HIVE -> shapeName = "hive"
            AdaptiveIconShape.LEMON -> shapeName = "lemon"
            AdaptiveIconShape.MILK -> shapeName = "milk"
            AdaptiveIconShape.MANGO -> shapeName = "mango"
            AdaptiveIconShape.STAMP -> shapeName = "stamp"
            AdaptiveIconShape.SUGAR -> shapeName = "sugar"
            AdaptiveIconShape.TOAST -> shapeName = "toast"
            AdaptiveIconShape.STAR -> shapeName = "star"
            AdaptiveIconShape.STAR_12 -> shapeName = "star_12"
            AdaptiveIconShape.STAR_12_SOFT -> shapeName = "four_leaf"
            AdaptiveIconShape.ROUND_PENTAGON -> shapeName = "round_pentagon"
            AdaptiveIconShape.ROUND_RECTANGLE -> shapeName = "round_rectangle"

            AdaptiveIconShape.SHAPE_1 -> shapeName = "shape1"
            AdaptiveIconShape.SHAPE_2 -> shapeName = "shape2"
            AdaptiveIconShape.SHAPE_3 -> shapeName = "shape3"
            AdaptiveIconShape.SHAPE_4 -> shapeName = "shape4"
            AdaptiveIconShape.SHAPE_5 -> shapeName = "shape5"
            AdaptiveIconShape.SHAPE_6 -> shapeName = "shape6"
            AdaptiveIconShape.SHAPE_7 -> shapeName = "shape7"
            AdaptiveIconShape.SHAPE_8 -> shapeName = "shape8"
            AdaptiveIconShape.SHAPE_9 -> shapeName = "shape9"

            AdaptiveIconShape.SHAPE_10 -> shapeName = "shape10"
            AdaptiveIconShape.SHAPE_11 -> shapeName = "shape11"
            AdaptiveIconShape.SHAPE_12 -> shapeName = "shape12"
            AdaptiveIconShape.SHAPE_13 -> shapeName = "shape13"
            AdaptiveIconShape.SHAPE_14 -> shapeName = "shape14"
            AdaptiveIconShape.SHAPE_15 -> shapeName = "shape15"

            AdaptiveIconShape.FLOWER_1 -> shapeName = "flower_1"
            AdaptiveIconShape.FLOWER_2 -> shapeName = "flower_2"
            AdaptiveIconShape.FLOWER_3 -> shapeName = "flower_3"
            AdaptiveIconShape.FLOWER_4 -> shapeName = "flower_4"
            AdaptiveIconShape.FLOWER_5 -> shapeName = "flower_5"
            AdaptiveIconShape.FLOWER_6 -> shapeName = "flower_6"
            AdaptiveIconShape.FLOWER_7 -> shapeName = "flower_7"
            AdaptiveIconShape.FLOWER_8 -> shapeName = "flower_8"
            AdaptiveIconShape.FLOWER_9 -> shapeName = "flower_9"
            AdaptiveIconShape.FLOWER_10 -> shapeName = "flower_10"
            AdaptiveIconShape.FLOWER_11 -> shapeName = "flower_11"
            AdaptiveIconShape.FLOWER_12 -> shapeName = "flower_12"

            else -> shapeName = "customize"
        }

        return shapeName
    }

    /**
     * Walks the view tree depth-first with an explicit stack, root first, and releases the
     * listeners in each view's ListenerHolder tag. A view without a holder gets an empty one
     * attached, so after the call every visited view carries that tag.
     */
    fun clearViewTags(rootView: View) {
        // The lazy sequence pushes children only when a ViewGroup is yielded; for a root with
        // children A and B the visit order is root, B, A, because the last pushed child is popped
        // first.
        val sequence = sequence<View> { val stack = arrayListOf(rootView); while (stack.isNotEmpty()) { val v = stack.removeAt(stack.size - 1); yield(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) stack.add(v.getChildAt(i)) } }
        val iterator = sequence.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next()
            val holder = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
                ?: ListenerHolder().also { view.setTag(R.id.pooling_container_listener_holder_tag, it) }

            // Listeners are released from the last index down to the first, so later-added
            // listeners go first.
            holder.listeners.lastIndex.downTo(0).forEach { index ->
                holder.listeners[index].release()
            }
        }
    }

    /**
     * Scales the colour's existing alpha instead of replacing it, and keeps the RGB bits through
     * the 0xFFFFFF mask; alpha 0.5 on 0xFF336699 gives round(255 * 0.5) = 128, so 0x80336699.
     */
    fun withAlpha(alpha: Float, color: Int): Int {
        val newAlpha = Math.round(Color.alpha(color) * alpha)
        return newAlpha shl 24 or (color and 16777215)
    }

    /**
     * Interpolates each ARGB channel on its own, with ratio 0 giving startColor and 1 giving
     * endColor; ratio 0.25 from 0xFF000000 to 0xFFFFFFFF gives each colour channel round(255 *
     * 0.25) = 64, so 0xFF404040.
     */
    fun blendColors(ratio: Float, startColor: Int, endColor: Int): Int {
        // Equal colours and the exact endpoints return early, skipping per-channel rounding.
        if (startColor == endColor) {
            return endColor
        } else if (ratio == 0f) {
            return startColor
        } else if (ratio == 1f) {
            return endColor
        } else {
            val startA = Color.alpha(startColor)
            val newA = Math.round((Color.alpha(endColor) - startA) * ratio + startA)
            val startR = Color.red(startColor)
            val newR = Math.round((Color.red(endColor) - startR) * ratio + startR)
            val startG = Color.green(startColor)
            val newG = Math.round((Color.green(endColor) - startG) * ratio + startG)
            val startB = Color.blue(startColor)

            return Color.argb(newA, newR, newG, Math.round((Color.blue(endColor) - startB) * ratio + startB))
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Finds the class loader of the system WebView implementation and asks the Chromium
     * support-library glue class inside it to create its provider factory, returned as an
     * InvocationHandler. From Android P the loader comes from WebView.getWebViewClassLoader.
     * Earlier versions call the hidden static getFactory through reflection and use the returned
     * factory's loader.
     */
    fun getWebViewProviderFactory(): InvocationHandler? {
        var loader: ClassLoader?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loader = WebView.getWebViewClassLoader()
        } else {
            // Reflection failures here are rethrown wrapped in RuntimeException, while the same
            // kinds of failure in the lookup below propagate as the declared checked exceptions.
            try {
                val method = WebView::class.java.getDeclaredMethod("getFactory")
                method.isAccessible = true
                val factory = method.invoke(null)
                loader = factory!!.javaClass.classLoader
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
            }
        }

        // Passing false loads the class without running its static initialisers, and invoke(null)
        // calls the static method.
        return Class.forName(
            "org.chromium.support_lib_glue.SupportLibReflectionUtil",
            false,
            loader
        ).getDeclaredMethod("createWebViewProviderFactory")
            .invoke(null) as InvocationHandler?
    }

    /**
     * Throws for NaN where Math.round would return 0; values outside the Int range are clamped to
     * its bounds by Math.round.
     */
    fun Float.roundToInt(): Int {
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            return Math.round(this)
        }
    }

    /**
     * Clamps to the Int range explicitly because Math.round on a Double returns a Long; 3e9 gives
     * Int.MAX_VALUE, -3e9 gives Int.MIN_VALUE and 2.5 rounds half up to 3.
     */
    fun Double.roundToInt(): Int {
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            return if (this > Int.MAX_VALUE.toDouble()) {
                Integer.MAX_VALUE
            } else {
                if (this < Int.MIN_VALUE.toDouble()) Integer.MIN_VALUE else Math.round(this).toInt()
            }
        }
    }

    /**
     * Math.round on a Double already clamps to Long bounds, so only NaN needs the check.
     */
    fun Double.roundToLong(): Long {
        if (this.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            return Math.round(this)
        }
    }
}

package theme

import android.graphics.drawable.Drawable

/** One of a theme's own icon shapes ([ThemeConfig.presetShapes]), shown in the shape list by its icon. */
class CustomShape(@JvmField val icon: Drawable?)

package parse;

/** The companion object of com.android.customization.picker.data.config.LayoutGravity (it has no members the code calls). */
public final class LayoutGravityCompanion {
}

package app.icon.load

import app.iconpack.IconPackState
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

/**
 * Renders the selected icon with the active icon pack state and config, then shows the bitmap on
 * the UI thread. Does nothing when no icon is selected.
 */
internal suspend fun loadPreviewBitmap(activity: MainActivity) {
    val current = activity.previewState.value
    if (current != null) {
        val packState = activity.configLoader.value as IconPackState
        val drawable = current.drawable
        val name = current.componentName
        // Throws when no config is loaded.
        val config = activity.iconConfigState.value!! as IconConfig
        // The custom icon list is passed only when iconConfig is null; otherwise an empty list is
        // used.
        val customIcons = if (activity.iconConfig == null) {
            activity.iconListState.value as List<*>
        } else {
            ArrayList<Any?>()
        }
        val preview = packState.renderPreview(activity, drawable, name, config, customIcons)
        activity.runOnUiThread { activity.binding.previewImage.setImageBitmap(preview) }
    }
}

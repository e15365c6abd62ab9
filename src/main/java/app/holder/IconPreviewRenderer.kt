/*
 * Renders one item's preview by passing its drawable and component name, together with the
 * activity's current icon config and icon list, to the activity's IconPackState.
 */
package app.holder

import android.graphics.Bitmap
import app.iconpack.IconPackState
import items.IconItem
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

class IconPreviewRenderer(
    val fragment: IconPickerFragment,
    val item: IconItem
) {

    fun render(): Bitmap? {
        val context = fragment.requireContext()
        val activity = fragment.requireActivity() as MainActivity
        val config: IconConfig? = activity.iconConfigState.value
        val pack = activity.iconListState.value
        val state = activity.configLoader.value as IconPackState

        val drawable = item.drawable
        val componentName = item.componentName

        // This throws when no config is loaded yet, and LoadIconCoroutine catches that and skips
        // the item.
        return state.renderIcon(context, drawable, componentName, config!!, pack)
    }

}

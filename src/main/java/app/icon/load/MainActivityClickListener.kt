/*
 * Handles more editor taps by action code. Code 0 opens the dialog for a new icon pack, 1 zooms
 * the preview in, 2 moves the preview to the next usable icon, and any other code calls
 * refreshIcons with false.
 */
package app.icon.load

import android.view.View
import kotlin.math.roundToInt
import app.iconpack.IconPackState
import android.graphics.drawable.AdaptiveIconDrawable
import app.wrapper.IconShapeUtils
import com.galnerel.edit.studio.MainActivity

internal class MainActivityClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.showSaveDialog("新建 IconPack")
            1 -> {
                // The scale steps up by 0.1 and stops at 2.0, so 1.95 becomes 2.0, shown as 200%.
                val newScale = (activity.binding.previewCard.scaleX + 0.1f).coerceAtMost(2.0f)
                activity.binding.previewPercent.text = "${(newScale * 100f).roundToInt()}%"
                activity.binding.previewCard.animate().scaleX(newScale).scaleY(newScale).setDuration(200).start()
            }
            2 -> {
                if (activity.iconPacksState.value.isNotEmpty()) {
                    if (activity.pendingCount < activity.iconPacks.value.size && activity.pendingCount < 5) {
                        // Move to the next item that is a vector drawable or has a configured icon,
                        // falling back to the first such item when none follows
                        val list = activity.iconPacks.value
                        // The search starts just after the current preview. A null or unlisted
                        // preview gives indexOf -1, so the search starts at 0. With ten items and
                        // the preview at index 3, items 4 to 9 are checked, and the first adaptive
                        // icon or item whose component name is in the config map wins.
                        val nextItem = list.subList(
                            list.indexOf(activity.previewState.value) + 1,
                            activity.iconPacks.value.size
                        ).firstOrNull { item ->
                            item.drawable is AdaptiveIconDrawable ||
                                (activity.configLoader.value as IconPackState).configMap().containsKey(item.componentName.toString())
                        }
                        activity.previewState.value = nextItem
                        // With no match ahead, the preview wraps to the first match in the whole
                        // list and the counter resets. The preview stays null when nothing
                        // qualifies.
                        if (activity.previewState.value == null) {
                            activity.pendingCount = 0
                            activity.previewState.value = activity.iconPacks.value.firstOrNull { item ->
                                item.drawable is AdaptiveIconDrawable ||
                                    (activity.configLoader.value as IconPackState).configMap().containsKey(item.componentName.toString())
                            }
                        } else {
                            activity.pendingCount += 1
                            // After five consecutive steps the counter returns to 0.
                            if (activity.pendingCount >= 5) {
                                activity.pendingCount = 0
                            }
                        }
                    }
                }
            }
            else -> activity.refreshIcons(false)
        }
    }
}

/*
 * Handles taps on editor controls, with the action code given at construction choosing what
 * happens. Code 0 broadcasts a request to apply the current icon pack, 1 zooms the preview out, 2
 * opens an icon picker, and any other code calls refreshIcons with true.
 */
package app.icon.load

import android.content.Intent
import android.view.View
import kotlin.math.roundToInt
import app.holder.IconPickerFragment
import theme.ThemePaths
import app.wrapper.IconShapeUtils
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig

internal class ActionClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Applying is refused with a short toast while the activity reports that no icon
                // pack has been created yet.
                if (activity.needsNewIconPack) {
                    ThemePaths.makeToast(activity, 1, "需要先新建IconPack").show()
                } else {
                    val intent = Intent("apply_icon_pack")
                    // The broadcast is limited to the app's own package. Its extra holds the
                    // current config's title, or null when no config is loaded.
                    intent.setPackage(activity.application.packageName)
                    intent.putExtra("extra_icon_pack", (activity.iconConfigState.value as IconConfig?)?.title)
                    activity.sendBroadcast(intent)
                }
            }
            1 -> {
                // The scale steps down by 0.1 and stops at 0.5, so a scale of 0.55 becomes 0.5 and
                // the label shows 50%.
                val newScale = (activity.binding.previewCard.scaleX - 0.1f).coerceAtLeast(0.5f)
                activity.binding.previewPercent.text = "${(newScale * 100f).roundToInt()}%"
                activity.binding.previewCard.animate().scaleX(newScale).scaleY(newScale).setDuration(200).start()
            }
            2 -> IconPickerFragment().apply {
                // A tap previews the icon; a long press selects it.
                this.onItemLongClick = { this@ActionClickListener.activity.selectedState.value = it }
                this.onItemClick = { this@ActionClickListener.activity.previewState.value = it }
            }.show(activity.supportFragmentManager, "icon_preview")
            else -> activity.refreshIcons(true)
        }
    }
}

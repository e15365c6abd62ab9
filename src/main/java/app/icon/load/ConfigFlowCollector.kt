/*
 * Reacts to three activity flows through one collector whose kind picks the branch: 1 for icon
 * lists, 0 for configs, and any other value for tab pages. Icon lists drive the save button and
 * the preview, configs are pushed onto every tab page, and tab-page emissions rebuild the
 * ViewPager adapter.
 */
package app.icon.load

import android.graphics.drawable.AdaptiveIconDrawable
import items.IconItem
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class ConfigFlowCollector(private val activity: MainActivity, val kind: Int) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                value as List<*>
                // An empty list disables saving and leaves the preview unchanged, since no item
                // can match.
                activity.binding.saveButton.isEnabled = value.isNotEmpty()
                val item =
                    value
                        .asSequence()
                        .firstOrNull { element ->
                            val item = element as IconItem
                            // The preview goes to the first icon that is adaptive or has an entry
                            // in the loaded icon map; with no such icon, previewState keeps its
                            // old value.
                            item.drawable is AdaptiveIconDrawable || activity.configLoader.value.iconMap()
                                .containsKey(item.key.toString())
                        } as IconItem?
                value.size
                Objects.toString(item)

                with(this.activity) {
                    if (item != null) previewState.value = item
                }
            }

            0 -> {
                // The config flow holds null until IconLoadStarter has read the config.
                val config = value as IconConfig? ?: return
                Objects.toString(config)
                with(this.activity) {
                    tabPagesState.value.asIterable().forEach { item ->
                        item.iconConfig = config
                    }
                }
            }

            else -> {
                value as List<*>
                with(this.activity) {
                    // The adapter is replaced on every emission, whatever the list holds.
                    binding.viewPager.adapter = MainPagerAdapter(this, supportFragmentManager)
                }
            }
        }
    }
}

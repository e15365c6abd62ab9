/*
 * Copies each non-null config from iconConfigFlow onto every tab page.
 */
package app.icon.load

import com.galnerel.edit.studio.MainActivity

// 收集配置变更
suspend fun IconConfigCollector(activity: MainActivity) {
        activity.iconConfigFlow.collect(
            ConfigFlowCollector(activity, 0)
        )
    }

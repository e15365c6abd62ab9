/*
 * Rebuilds the ViewPager adapter whenever tabPagesState emits, through ConfigFlowCollector's
 * fallback branch.
 */
package app.icon.load

import com.galnerel.edit.studio.MainActivity

// 收集ViewPager适配器
suspend fun PagerAdapterCollector(activity: MainActivity) {
        activity.tabPagesState.collect(ConfigFlowCollector(activity, 2))
    }

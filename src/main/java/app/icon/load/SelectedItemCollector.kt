/*
 * Hands each previewState value to a MainEmitter built with kind 1.
 */
package app.icon.load

import com.galnerel.edit.studio.MainActivity

// 收集选中项
suspend fun SelectedItemCollector(activity: MainActivity) {
    activity.previewState.collect(MainEmitter(activity, 1))
}

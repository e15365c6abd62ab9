/*
 * Feeds iconPacks into ConfigFlowCollector kind 1, which sets the save-button state and the
 * preview choice.
 */
package app.icon.load

import com.galnerel.edit.studio.MainActivity

suspend fun SelectionCollector(activity: MainActivity) {
    activity.iconPacks.collect(ConfigFlowCollector(activity, 1))
}

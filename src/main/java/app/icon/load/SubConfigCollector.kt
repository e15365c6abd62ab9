/*
 * Maps each config to its iconPack, skips consecutive repeats, and passes the changes to
 * MainEmitter kind 0.
 */
package app.icon.load

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun SubConfigCollector(activity: MainActivity) {
    activity.iconConfigFlow.map { it?.iconPack }.distinctUntilChanged().collect(MainEmitter(activity, 0))
}

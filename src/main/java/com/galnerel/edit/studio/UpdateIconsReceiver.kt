/*
 * Forwards each UPDATE_ICONS broadcast to MainActivity.refreshIfDue's throttled preview reload and
 * ignores any other action.
 */
package com.galnerel.edit.studio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UpdateIconsReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "UPDATE_ICONS") {
            activity.refreshIfDue()
        }
    }
}

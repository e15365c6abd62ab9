/*
 * Mirrors each battery broadcast into the widget view: the level extra, or 100 when it is absent,
 * becomes the percentage text and scales a ClipDrawable, then the view refreshes its battery list.
 */
package com.welrovan.os14.launcher.widget

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable

class NewComposeWidgetViewBatteryReceiver(private val view: NewComposeWidgetView) : BroadcastReceiver() {
    @SuppressLint("SetTextI18n")
    override fun onReceive(context: Context, intent: Intent) {
        val intExtra = intent.getIntExtra("level", 100)
        view.batteryTextView?.text = "$intExtra%"
        // ClipDrawable levels run from 0 to 10000, so a level of 42 becomes 4200.
        if (view.batteryClipView?.drawable is ClipDrawable) {
            (view.batteryClipView?.drawable as ClipDrawable).level = intExtra*100
        }

        view.configBatteryList()
    }
}

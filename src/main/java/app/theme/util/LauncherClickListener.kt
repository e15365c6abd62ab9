/*
 * Handles taps for a few launcher views, choosing by the type code given at construction: 0 starts
 * the clock intent and ignores launch errors, 1 finishes the hosting activity, and any other code
 * opens global search with no initial query through the Launcher. Context must be an Activity for
 * 1 and a Launcher for the rest, or the cast throws.
 */
package app.theme.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.widget.weather.CardWeatherClockCalendar1
import com.welrovan.theme.store.view.DetailTitleBar
import com.weather.widget.LiuDigtalClock

class LauncherClickListener(private val context: Context, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val clockIntent = LiuDigtalClock.getClockIntent(context)
                try {
                    context.startActivity(clockIntent)
                } catch (_: Exception) {
                }
            }
            1 -> {
               val defaultFlags = DetailTitleBar.defaultFlags
                val activity = context as Activity
                activity.finish()
            }
            else -> {
                val clockFlags = CardWeatherClockCalendar1.clockFlags
                (context as Launcher).startSearch(null, false, null, true)
            }
        }
    }
}

/*
 * Ends a progress phase of VideoClipActivity. Both modes hide the progress and show a message, and
 * any non-zero mode also returns the current video speed to the caller and closes the activity.
 */
package videoclip.listeners

import android.content.Intent
import com.videoclip.VideoClipActivity
import state.ActivityStateChecker

class ActivityRunnable(private val activity: VideoClipActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.hideProgress()
                val msg = activity.getString(2131953797)
                ActivityStateChecker.showMessage(activity, msg)
            }
            else -> {
                activity.hideProgress()
                val msg = activity.getString(2131953798)
                ActivityStateChecker.showMessage(activity, msg)
                val intent = Intent()
                intent.putExtra("video_speed", activity.videoSpeed)
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, intent)
                activity.finish()
            }
        }
    }
}

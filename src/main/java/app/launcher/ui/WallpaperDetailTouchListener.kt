/*
 * Watches touches on the wallpaper detail screen. It starts a fake drag on viewPager if one is not
 * already running, and records where the finger went down. On a move with vertical travel, while
 * the header list can scroll horizontally in the moved direction, it posts a delayed message 1000
 * with obj 1 to the activity's handler. It always returns false, so the view still receives every
 * event.
 */
package app.launcher.ui

import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import kotlin.math.sqrt

class WallpaperDetailTouchListener(
    val activity: WallpaperDetailPagerActivity
) : View.OnTouchListener {
    var downX = 0f
    var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!activity.binding.viewPager.isFakeDragging) {
            activity.binding.viewPager.beginFakeDrag()
        }
        val action = event.action
        if (action != MotionEvent.ACTION_DOWN) {
            if(action == MotionEvent.ACTION_MOVE) {
                val disX = event.x - downX
                val disY = event.y - downY
                val dis = sqrt((disX * disX + disY * disY).toDouble())
                if (dis >= 0) {
                    val canSlide =
                        activity.binding.recyclerView.canScrollHorizontally(-1) ||
                                activity.binding.recyclerView.canScrollHorizontally(1)
                    // Requires vertical movement and a header that can scroll at least one way.
                    if (disY != 0f && canSlide) {
                        // The sign of the horizontal travel decides which direction is tested.
                        if (activity.binding.recyclerView.canScrollHorizontally(disX.toInt())) {
                            // 还是需要监听事件进行处理
                            val handler = activity.handler
                            val msg = Message.obtain(handler)
                            msg.what = 1000
                            msg.obj = 1
                            // Any pending message 1000 is cancelled first, so a burst of moves
                            // yields one message, 100 ms after the last qualifying move.
                            handler.removeMessages(1000)
                            handler.sendMessageDelayed(msg, 100)
                        }
                    }
                }
            }
        } else {
            downX = event.x
            downY = event.y
        }

        // Clearing the origin after the finger lifts stops a stale down point from carrying into
        // the next gesture.
        if (action == MotionEvent.ACTION_UP) {
            downX = 0f
            downY = 0f
        }

        return false
    }
}

/*
 * Drags the play-progress bar horizontally, forwarding each move to the container and flagging the
 * end of the drag on up or cancel. It never consumes the event.
 */
package videoclip.listeners

import android.view.MotionEvent
import android.view.View
import com.videoclip.ClipContainer

class ClipDragListener(private val container: ClipContainer) : View.OnTouchListener {

    private var touchStartX: Float = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartX = event.x
            MotionEvent.ACTION_MOVE -> {
                // event.x is measured relative to the view, so it is compared with the down
                // position rather than accumulated.
                val dx = event.x - touchStartX
                if (dx == 0f) return false
                container.movePlayProgress(v.translationX + dx, v)
                container.onPlayProgressMoved(false)
                return false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                container.onPlayProgressMoved(true)
            }
        }
        return false
    }
}

/*
 * Copies a platform BackEvent's touch position, progress and swipe edge into read-only properties
 * once at construction, so later reads never go back to the event; toString lists all four.
 */
package androidx.activity

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    val progress: Float
    val swipeEdge: Int
    val touchX: Float
    val touchY: Float

    init {
        touchX = backEvent.touchX
        touchY = backEvent.touchY
        progress = backEvent.progress
        swipeEdge = backEvent.swipeEdge
    }

    override fun toString(): String {
        return "BackEventCompat{" +
                "touchX=" + touchX +
                ", touchY=" + touchY +
                ", progress=" + progress +
                ", swipeEdge=" + swipeEdge +
                '}'
    }
}

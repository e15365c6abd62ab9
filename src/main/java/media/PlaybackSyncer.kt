/*
 * Keeps a MediaPlayer, read from the CacheEditor's written field, playing at or after
 * targetPosition. Each syncPosition call checks the position, seeks and restarts when needed, and
 * then posts a task 16 ms later.
 */
package media

import android.media.MediaPlayer
import android.os.Handler
import androidx.activity.d_2

class PlaybackSyncer(val player: CacheEditor) {
    /**
     * The no-argument Handler binds to the constructing thread's Looper.
     */
    val handler: Handler = Handler()
    var targetPosition: Long = 0
    var cachedDuration: Long = 0

    fun syncPosition() {
        // Duration is reread when it is unknown or shorter than the target. For example, with
        // target 5000 and cached 4000, it is refreshed.
        if (this.cachedDuration == 0L || this.cachedDuration < this.targetPosition) {
            val player = this.player.written as MediaPlayer?
            this.cachedDuration = player?.duration?.toLong() ?: 0L
        }
        val mp2 = this.player.written as MediaPlayer?
        if ((mp2?.currentPosition ?: 0).toLong() > this.cachedDuration) {
            this.player.seekTo(this.targetPosition)
            val mp3 = this.player.written as MediaPlayer?
            mp3?.start()
        } else {
            val mp4 = this.player.written as MediaPlayer?
            if ((mp4?.currentPosition ?: 0).toLong() < this.targetPosition) {
                this.player.seekTo(this.targetPosition)
                val mp5 = this.player.written as MediaPlayer?
                mp5?.start()
            }
        }
        this.handler.postDelayed(d_2(this, 11), 16)
    }
}

package media

import android.media.MediaPlayer
import android.view.SurfaceHolder

class PlayerSurfaceCallback(val player: CacheEditor) : SurfaceHolder.Callback {
    /**
     * Every surface change rebinds the display and keeps the holder in player.cache. The written
     * field must already hold a MediaPlayer, or this cast throws.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val mediaPlayer = this.player.written as MediaPlayer
        mediaPlayer.setDisplay(holder)
        this.player.cache = holder
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // This method is intentionally left blank.
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // This method is intentionally left blank.
    }
}

/*
 * Receives player state changes and ignores them, since its callback is empty.
 */
package app.player;

import com.google.android.exoplayer2.Player;

public final class PlayerStateListener implements Player.EventListener {
   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
   }
}

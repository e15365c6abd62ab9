/*
 * Handles the media card's play and next-track buttons. Mode 0 pauses the active session if it is
 * playing and starts it otherwise, and any other mode skips to the next track. After each
 * transport call a follow-up task is posted on the adapter's handler 400 ms later; StartupTask
 * modes 0 and 1 send the matching play or next key event through the listener service.
 */
package app.callbacks2;

import android.media.session.MediaController;
import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final int mode;
    public final HeaderViewHolder holder;

    public PlayPauseClickListener(HeaderViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    // A null controller or playback state throws and is swallowed, so nothing is
                    // posted; a null handler throws only after the transport call has gone out.
                    MediaController activeMediaController =
                            ShowBadgeListenerService.getMediaController();
                    // 3 == PlaybackState.STATE_PLAYING
                    if (activeMediaController.getPlaybackState().getState() == 3) {
                        activeMediaController.getTransportControls().pause();
                        holder.adapter.handler.postDelayed(
                                new MediaKeyRunnable(2), 400L);
                    } else {
                        activeMediaController.getTransportControls().play();
                        holder.adapter.handler.postDelayed(
                                new StartupTask(0), 400L);
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    ShowBadgeListenerService.getMediaController().getTransportControls()
                            .skipToNext();
                    this.holder.adapter.handler.postDelayed(
                            new StartupTask(1), 400L);
                    return;
                } catch (Exception e4) {
                    return;
                }
        }
    }
}

/*
 * Handles taps on a header holder's media and panel controls, with actionType choosing the action.
 * Close hides the notification center through the running OverlayService, but only when the
 * owner's adapter has isAltIcon set. Stop tries ShowBadgeListenerService's media controller, then
 * the system AudioManager, and then schedules MediaKeyRunnable to re-register the media callback a
 * second later. Previous skips back through the transport controls and queues a previous-key event
 * 400 ms later. Exceptions thrown inside the try blocks are caught and dropped.
 */
package app.callbacks2;

import android.media.AudioManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;
import com.welrovan.os14.notificationtoolbar.OverlayService;

public final class MediaControlClickListener implements View.OnClickListener {

    public final HeaderViewHolder owner;
    public final int actionType;  // 0 = close panel, 1 = stop playback, else = previous track

    public MediaControlClickListener(HeaderViewHolder holder, int actionType) {
        this.actionType = actionType;
        this.owner = holder;
    }


    @Override
    public final void onClick(View view) {
        switch (actionType) {

            case 0: {
                try {
                    if (owner.adapter.isAltIcon) {
                        OverlayService svc = OverlayService.instance;
                        if (svc != null) {
                            NotificationCenterView center = svc.notificationCenter;
                            if (center != null) center.showPanel(false);
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            }

            case 1: {
                HeaderViewHolder h = owner;

                // Closing the controller has its own try block, so a failure here does not stop
                // the key dispatch below.
                try {
                    if (ShowBadgeListenerService.myService != null)
                        ShowBadgeListenerService.closeMpController();
                } catch (Exception ignored) {
                }

                try {
                    // getClass() on a null service throws NullPointerException, which the catch
                    // swallows. That skips the rest of the controller sequence, and so does any
                    // earlier step that throws.
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().getTransportControls().stop();
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    ShowBadgeListenerService.myService.getClass();
                    ShowBadgeListenerService.getMediaController().dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception ignored) {
                }

                try {
                    // If either dispatch throws, the
                    // method returns and nothing is scheduled.
                    AudioManager audioManager = (AudioManager) h.adapter.context.getSystemService(Context.AUDIO_SERVICE);
                    // Stop and close keys go out again through AudioManager, so they are still
                    // sent when the controller path above failed.
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_STOP));
                    audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_CLOSE));
                } catch (Exception e) {
                    return;
                }

                // After 1000 ms, MediaKeyRunnable case 0 runs on the mediaNext view's queue and
                // re-registers the service's media callback.
                h.mediaNext.postDelayed(new MediaKeyRunnable(0), 1000L);
                break;
            }

            default: {
                try {
                    ShowBadgeListenerService.myService.getClass();
                    // The 400 ms follow-up is MediaKeyRunnable case 1, which sends
                    // KEYCODE_MEDIA_PREVIOUS through the service. If skipToPrevious throws,
                    // nothing is queued.
                    ShowBadgeListenerService.getMediaController().getTransportControls().skipToPrevious();
                    owner.adapter.handler.postDelayed(new MediaKeyRunnable(1), 400L);
                } catch (Exception ignored) {
                }
                break;
            }

        }
    }

}

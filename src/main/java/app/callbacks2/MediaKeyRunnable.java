/*
 * Delayed media task, posted by the header click handler, that switches on actionType. It either
 * re-registers the media callback or sends a previous or pause key through
 * ShowBadgeListenerService. The service cases do nothing when no service instance exists.
 */
package app.callbacks2;

import android.view.KeyEvent;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.slidingmenu.lib.SlidingMenu;

public final class MediaKeyRunnable implements Runnable {

    public final int actionType;  // 0 = re-register media callback, 1 = previous track, 2 = pause

    public MediaKeyRunnable(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void run() {
        switch (actionType) {

            case 0: {
                // Only this case catches exceptions; a failure in cases 1 or 2 propagates to the
                // thread running the task.
                try {
                    if (ShowBadgeListenerService.myService != null)
                        ShowBadgeListenerService.registerCallbackAgain();
                } catch (Exception ignored) {
                }
                break;
            }

            case 1: {
                if (ShowBadgeListenerService.myService != null)
                    ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                break;
            }

            case 2: {
                if (ShowBadgeListenerService.myService != null)
                    ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
                break;
            }

            default: {
                int state = SlidingMenu.state;
                break;
            }

        }
    }
}

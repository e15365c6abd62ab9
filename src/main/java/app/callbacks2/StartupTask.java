/*
 * Runnable whose mode picks a one-shot action. Modes 0 and 1 send the play or next media key
 * through the listener service, mode 2 does nothing, mode 3 passes work built from
 * AdManager.application to BackgroundExecutor, and any other mode only opens and closes a trace
 * section. PlayPauseClickListener posts modes 0 and 1 400 ms after its transport calls.
 */
package app.callbacks2;

import android.app.Application;
import android.os.Trace;
import android.view.KeyEvent;

import ads.AdCacheUtil;
import ads.AdManager;
import androidx.appcompat.widget.p3_2;
import app.colors.BackgroundExecutor;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;

public final class StartupTask implements Runnable {
    public final int mode;

    public StartupTask(int mode) {
        this.mode = mode;
    }

    private final void clearState() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The key event is skipped while the static service instance is null.
                if (ShowBadgeListenerService.myService != null)
                    ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                return;
            case 1:
                if (ShowBadgeListenerService.myService != null)
                    ShowBadgeListenerService.myService.sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                return;
            case 2:
                return;
            case 3: {
                Application application = AdManager.application;
                ArrayList cache = AdCacheUtil.cache;
                BackgroundExecutor.execute(new p3_2(application, 22));
                return;
            }
            default:
                // EmojiCompat's initializer: emoji2 is not served, so there is no EmojiCompat to
                // load and only its trace section remains.
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                Trace.endSection();
                return;
        }
    }
}

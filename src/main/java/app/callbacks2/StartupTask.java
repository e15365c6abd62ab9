package app.callbacks2;

import android.app.Application;
import android.os.Trace;

import ads.AdCacheUtil;
import ads.AdManager;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;

/**
 * Runnable whose work depends on mode. Modes 0 and 1 send media key events through the listener
 * service, 2 does nothing, 3 schedules background work, and any other value runs emoji
 * initialisation inside a trace section.
 */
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
                // KEYCODE_MEDIA_PLAY
                ShowBadgeListenerService.myService.sendMusicKeyEvent(126);
                return;
            case 1:
                // KEYCODE_MEDIA_NEXT
                ShowBadgeListenerService.myService.sendMusicKeyEvent(87);
                return;
            case 2:
                return;
            case 3: {
                Application application = AdManager.application;
                ArrayList cache = AdCacheUtil.cache;
                // The background refresh of the in-house ad cache is not rebuilt (its task's body
                // is lost): ads load nothing in this build.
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

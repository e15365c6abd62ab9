package com.welrovan.os14.launcher.notificationbadge;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.notificationbadge.badge.PackageKey;

import java.util.List;

/**
 * The notification listener: counts each app's notifications for the icon badges, hands the
 * notification center its notifications, and reaches the playing media session.
 */
public class ShowBadgeListenerService extends NotificationListenerService {
    /** The connected listener, or null while none is connected. */
    public static ShowBadgeListenerService myService;
    private static MediaController mediaController;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        myService = this;
        registerCallbackAgain();
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        if (myService == this) myService = null;
        mediaController = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        updateBadge(sbn, true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateBadge(sbn, false);
    }

    /** The badges were switched on again: the notifications still showing count on their apps' badges, at once (before the count rows). */
    public void postActiveNotifications() {
        StatusBarNotification[] active = getActiveNotifications();
        Launcher launcher = launcher(this);
        if (active != null && launcher != null) for (StatusBarNotification sbn : active) launcher.getBadgeDataProvider().onNotificationPosted(new PackageKey(sbn.getPackageName()));
    }

    /** How many of the notifications showing now are pkg's; none while no listener is connected. */
    public static int activeCount(String pkg) {
        StatusBarNotification[] active = myService == null ? null : myService.getActiveNotifications();
        int count = 0;
        if (active != null) for (StatusBarNotification sbn : active) if (pkg.equals(sbn.getPackageName())) count++;
        return count;
    }

    /** Counts the notification on (or off) its app's badge, on the main thread. */
    private void updateBadge(StatusBarNotification sbn, boolean posted) {
        if (sbn == null) return;
        PackageKey key = new PackageKey(sbn.getPackageName());
        mainHandler.post(() -> {
            Launcher launcher = launcher(this);
            if (launcher == null || launcher.getBadgeDataProvider() == null || !SettingData.getNotificationBadge(launcher)) return;
            if (posted) launcher.getBadgeDataProvider().onNotificationPosted(key);
            else launcher.getBadgeDataProvider().onNotificationRemoved(key);
        });
    }

    private static Launcher launcher(Context context) {
        Object cb = LauncherAppState.getInstance(context).getModel().getCallbacks();
        return cb instanceof Launcher ? (Launcher) cb : null;
    }

    /** The controller of the first active media session, looked up again when there is none. */
    public static MediaController getMediaController() {
        if (mediaController == null) registerCallbackAgain();
        return mediaController;
    }

    /** Takes the first active media session again (after the player changed or stopped). */
    public static void registerCallbackAgain() {
        ShowBadgeListenerService service = myService;
        if (service == null) return;
        try {
            MediaSessionManager manager = (MediaSessionManager) service.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> sessions = manager.getActiveSessions(new ComponentName(service, ShowBadgeListenerService.class));
            mediaController = sessions.isEmpty() ? null : sessions.get(0);
        } catch (SecurityException e) {
            mediaController = null;
        }
    }

    /** Lets go of the media session (the player was closed). */
    public static void closeMpController() {
        mediaController = null;
    }

    /** Presses and releases a media key: on the session when there is one, else through the audio service. */
    public void sendMusicKeyEvent(int keyCode) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode), up = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        MediaController controller = getMediaController();
        if (controller != null) {
            controller.dispatchMediaButtonEvent(down);
            controller.dispatchMediaButtonEvent(up);
        } else {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audio.dispatchMediaKeyEvent(down);
            audio.dispatchMediaKeyEvent(up);
        }
    }
}

package music;

import android.os.Binder;

import services.MusicNotificationListenerService;

/** The in-process binder through which the control center reaches the music listener service. */
public final class MusicServiceBinder extends Binder {
    public final MusicNotificationListenerService service;

    public MusicServiceBinder(MusicNotificationListenerService service) {
        this.service = service;
    }
}

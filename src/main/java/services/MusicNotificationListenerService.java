/*
 * The system's notification-listener binding goes to the base class, and any other bind gets a
 * MusicServiceBinder wrapping this service. registerRemoteController creates the RemoteController
 * on first use and registers it with AudioManager. Its callbacks arrive here and are passed on to
 * every entry of listeners, which panels join and leave through the add and remove methods.
 * onDestroy unregisters the controller if one was kept.
 */
package services;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RemoteController;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;

import java.util.ArrayList;

import music.MusicServiceBinder;

/**
 * With notification access, follows the playing media app through a RemoteController and passes
 * its updates to the control center panels that bound it (in process).
 */
public class MusicNotificationListenerService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {
    public final ArrayList<RemoteController.OnClientUpdateListener> listeners = new ArrayList<>();
    public RemoteController remoteController;

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and needs the base class's binder; every other
        // intent gets the in-process binder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) return super.onBind(intent);
        return new MusicServiceBinder(this);
    }

    /** Registers (once) the remote controller that reports the playing client. */
    public RemoteController registerRemoteController() {
        if (remoteController == null) {
            RemoteController controller = new RemoteController(this, this);
            try {
                ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).registerRemoteController(controller);
                // Kept only after registration succeeds, so a refused controller is tried again on
                // the next call.
                remoteController = controller;
            } catch (RuntimeException e) {
                // Without notification access the system refuses the controller.
                e.printStackTrace();
                // The refused controller is returned but not kept, so remoteController stays null
                // and onDestroy has nothing to unregister.
                return controller;
            }
        }
        return remoteController;
    }

    public void addExternalClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        // The contains check stops a listener that adds itself twice from getting each update
        // twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeExternalClientUpdateListener(RemoteController.OnClientUpdateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        if (remoteController != null) ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).unregisterRemoteController(remoteController);
        super.onDestroy();
    }

    @Override
    public void onClientChange(boolean clearing) {
        // Iterates a copy, so a listener that removes itself or adds another during the callback
        // causes no ConcurrentModificationException.
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(listeners)) l.onClientChange(clearing);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(listeners)) l.onClientPlaybackStateUpdate(state);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(listeners)) l.onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(listeners)) l.onClientTransportControlUpdate(transportControlFlags);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        for (RemoteController.OnClientUpdateListener l : new ArrayList<>(listeners)) l.onClientMetadataUpdate(metadataEditor);
    }
}

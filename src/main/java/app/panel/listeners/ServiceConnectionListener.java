/*
 * Receives bind results for two services and stores the resulting handle on target, with mode
 * choosing which. Mode 0 takes a local music-service binder, saves the service and a remote
 * controller on the control-center panel, and registers the panel for client updates; disconnect
 * is ignored. Other modes turn the binder into an OpenID interface on a PreferenceHelper, then
 * notify its lock so a waiting thread can continue; disconnect clears the interface.
 */
package app.panel.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.welrovan.controlcenter.ControlCenterPanel;

import music.MusicServiceBinder;
import openid.OpenIdConstants;
import openid.OpenIdInterface;
import openid.OpenIdProxy;
import prefs.PreferenceHelper;
import services.MusicNotificationListenerService;

public final class ServiceConnectionListener implements ServiceConnection {
    public final int mode;
    public final Object target;

    public ServiceConnectionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (mode) {
            case 0:
                // The cast works only for a MusicServiceBinder returned in this process; a
                // cross-process proxy binder would throw ClassCastException.
                MusicNotificationListenerService musicNotificationListenerService = ((MusicServiceBinder) service).service;
                ControlCenterPanel nc = (ControlCenterPanel) target;
                nc.musicService = musicNotificationListenerService;
                nc.remoteController = musicNotificationListenerService.registerRemoteController();
                // musicService has to be assigned first, because the listener is added through
                // that field.
                nc.musicService.addExternalClientUpdateListener(nc);
                return;
            default:
                PreferenceHelper preferenceHelper = (PreferenceHelper) target;
                int i = OpenIdConstants.value;
                OpenIdInterface openIdInterface = null;
                if (service != null) {
                    // queryLocalInterface returns the implementation itself when the service lives
                    // in this process, and null for a cross-process binder.
                    IInterface queryLocalInterface = service.queryLocalInterface("com.heytap.openid.IOpenID");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) {
                        // Remote binder: wrap it in a proxy
                        OpenIdProxy openIdProxy = new OpenIdProxy();
                        openIdProxy.binder = service;
                        openIdInterface = openIdProxy;
                    } else {
                        openIdInterface = (OpenIdInterface) queryLocalInterface;
                    }
                }
                // A null service stores null here, and the waiter is still notified.
                preferenceHelper.openIdInterface = openIdInterface;
                // Wake up the thread waiting for the connection
                synchronized (preferenceHelper.lock) {
                    // notify must run while holding the monitor of lock, or it throws
                    // IllegalMonitorStateException; it wakes only one waiting thread.
                    preferenceHelper.lock.notify();
                }
        }
    }

    public final void onServiceDisconnected(ComponentName name) {
        switch (mode) {
            case 0:
                return;
            default:
                ((PreferenceHelper) target).openIdInterface = null;
        }
    }

    private void handleComponent(ComponentName name) {
    }
}

/*
 * Receives PackageManager checksum results and forwards each list, with the stored listener, to
 * vg_2.a.
 */
package app.ads;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumListener implements PackageManager.OnChecksumsReadyListener {
    /**
     * Fixed at construction and passed along on every callback.
     */
    public final v.i_2 listener;

    public ChecksumListener(v.i_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChecksumsReady(List checksumsList) {
        ads_mobile_sdk.vg_2.a(listener, checksumsList);
    }

}

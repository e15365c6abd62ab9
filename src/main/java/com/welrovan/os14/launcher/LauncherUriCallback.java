/*
 * Callback for a single picked image URI. Action 0 sends it to the pending gallery widget; any
 * other action passes it, even when null, to Launcher.onImageUriPicked.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;

public final class LauncherUriCallback implements callback.ColorChangeListener {
    public final int action;
    public final Launcher launcher;

    public LauncherUriCallback(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void onResult(Object value) {
        Launcher l = launcher;
        switch (action) {
        case 0: {
            Uri uri = (Uri) value;
            if (uri != null) {
                uri.toString();
                if (l.osGalleryWidget != null) {
                    l.osGalleryWidget.setmImagePath(uri);
                    // Clearing the field makes each pick apply to one widget only. A null URI
                    // leaves the widget waiting.
                    l.osGalleryWidget = null;
                }
            }
        } break;
        default: {
            Uri uri = (Uri) value;
            Launcher.onImageUriPicked(l, uri);
        } break;
        }
    }
}

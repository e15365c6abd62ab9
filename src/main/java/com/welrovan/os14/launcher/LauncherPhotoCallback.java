/*
 * Receives a list of picked image URIs and gives it to the photo widget the launcher is waiting
 * on.
 */
package com.welrovan.os14.launcher;

import android.net.Uri;

import app.theme.util.LiveEffectHelper;

import java.util.List;
import java.util.Objects;

public final class LauncherPhotoCallback implements callback.ColorChangeListener {
    public final Launcher launcher;

    public LauncherPhotoCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onResult(Object value) {
        List<Uri> imageUris = (List<Uri>) value;
        Launcher l = launcher;
        if (LiveEffectHelper.isNotEmpty(imageUris)) {
            Objects.toString(imageUris);
            if (l.osPhotoWidget != null) {
                l.osPhotoWidget.setmImageUris(imageUris);
                // The widget reference is cleared after one delivery, so later results are ignored
                // until a widget is set again. An empty or null list leaves the reference in
                // place.
                l.osPhotoWidget = null;
            }
        }
    }
}

package com.android.customization.model.color;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import launcher.dispatch.ActionDispatcher;
import listeners.ColorControllerCallback;
import app.launcher.task.SharedHolder;
import app.picker.IconMaskSectionController;
import prefs.PrefsHolder;
import registry.PackageRegistry;
import app.theme.GridData;

import com.google.android.material.internal.ViewUtils;

/**
 * Deferred enable/disable. Actions 0, 2 and 3 set the enabled state on a target's setter, and 1
 * passes the View and flag to ViewUtils.a. Any other action stores the themed-icon flag.
 */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final boolean enabled;
    public final Object source;

    public ActionRunnable(Object obj, boolean z, int i) {
        this.action = i;
        this.source = obj;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ColorSectionController colorSectionController = (ColorSectionController) ((ColorControllerCallback) ((ActionDispatcher) this.source).target).controller;
                colorSectionController.colorToggle.getSetter().setEnabled(this.enabled);
                return;
            case 1:
                ViewUtils.a((View) this.source, this.enabled);
                return;
            case 2:
                IconMaskSectionController iconMaskSectionController = (IconMaskSectionController) ((ActionDispatcher) this.source).target;
                iconMaskSectionController.callback.getSetter().setEnabled(this.enabled);
                return;
            case 3:
                ((GridData) ((ActionDispatcher) this.source).target).callback.getSetter().setEnabled(this.enabled);
                return;
            default:
                PackageRegistry packageRegistry = (PackageRegistry) this.source;
                // Throws NullPointerException on a null source before anything is written.
                packageRegistry.getClass();
                ContentValues contentValues = new ContentValues();
                boolean z = this.enabled;
                contentValues.put("boolean_value", Boolean.valueOf(z));
                Uri buildUri = ((SharedHolder) packageRegistry.sharedHolder).buildUri("icon_themed");
                // The preference mirrors the flag only when exactly one row was updated. On any
                // other count it keeps its old value, so the two stores can disagree.
                if (((ContentResolver) packageRegistry.contentResolver).update(buildUri, contentValues, null, null) == 1) {
                    ((PrefsHolder) packageRegistry.prefsHolder).prefs.edit().putBoolean("themepicker_themed_icon_enabled", z).apply();
                    return;
                }
                return;
        }
    }
}

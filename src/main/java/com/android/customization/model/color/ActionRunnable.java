/*
 * Runs one deferred action chosen by an integer code fixed at construction, with source as the
 * object the action works on and enabled as the value it applies. Each code needs a matching
 * source type: codes 0, 2 and 3 expect an ActionDispatcher, code 1 expects a View, and every other
 * code expects a PackageRegistry. A mismatched source makes the cast in run throw
 * ClassCastException.
 */
package com.android.customization.model.color;

import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import launcher.dispatch.ActionDispatcher;
import app.callbacks2.CheckedChangeListener;
import app.picker.IconMaskSectionController;
import registry.PackageRegistry;
import app.theme.GridData;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Deferred enable/disable. Actions 0, 2 and 3 set the enabled state on a target's setter, and 1
 * shows the keyboard for the View. Any other action stores the themed-icon flag.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Branch selector for run; any value other than 0 to 3 goes to the default branch.
     */
    public final int action;
    public final boolean enabled;
    public final Object source;

    public ActionRunnable(Object source, boolean enabled, int action) {
        this.action = action;
        this.source = source;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Case 0 unwraps twice: the dispatcher's target is a CheckedChangeListener, and
                // that listener's own target is the ColorSectionController.
                ColorSectionController colorSectionController = (ColorSectionController) ((CheckedChangeListener) ((ActionDispatcher) this.source).target).target;
                colorSectionController.colorToggle.getSetter().setEnabled(this.enabled);
                return;
            case 1:
                // Shows the keyboard for the view (the newer material's showKeyboard; the flag chose
                // the insets controller there, which this core version lacks).
                View view = (View) this.source;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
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
                // Throws NullPointerException here when source is null, before any content is
                // written.
                packageRegistry.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("boolean_value", Boolean.valueOf(this.enabled));
                Uri buildUri = packageRegistry.holder.buildUri("icon_themed");
                // The preference mirrors the provider only when update reports exactly one changed
                // row; with 0 or several rows the flag stored under
                // themepicker_themed_icon_enabled stays as it was.
                if (packageRegistry.contentResolver.update(buildUri, contentValues, null, null) == 1) {
                    packageRegistry.prefs.edit().putBoolean("themepicker_themed_icon_enabled", this.enabled).apply();
                    return;
                }
                return;
        }
    }
}

/*
 * Finishes a colour selection on a later pass. It sets the colour toggle's enabled state, gives
 * the newly chosen grid the controller's selected options and redraws it, then redraws the
 * previous grid, and finally clears the static ColorSectionController.pending. Actions 0 and 1
 * differ in how the controller is reached from the m0 source: through a CustomColorListener in
 * action 0, or directly in action 1. Action 1 also redraws the remaining grids while a
 * PendingOperation is outstanding. Any other action forwards its fields to a reflective call
 * instead.
 */
package com.android.customization.model.color;

import android.util.Log;

import androidx.datastore.preferences.protobuf.m0;

import app.colorpicker.ColorGridController;
import app.tasks.LibAccess;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ColorApplyRunnable implements Runnable {
    public final int action;
    public final boolean enabled;
    public final Object source;
    /**
     * Grid that now holds the selection in actions 0 and 1; in the default action it carries a
     * String argument instead, as does previousGrid.
     */
    public final Object grid;
    public final Object previousGrid;

    public ColorApplyRunnable(int action, Object source, Object grid, Object previousGrid, boolean enabled) {
        this.action = action;
        this.source = source;
        this.enabled = enabled;
        this.grid = grid;
        this.previousGrid = previousGrid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ColorGridController colorGridController = (ColorGridController) this.grid;
                CustomColorListener customColorListener = (CustomColorListener) ((m0) this.source).c;
                ColorSectionController colorSectionController = customColorListener.controller;
                colorSectionController.colorToggle.getSetter().setEnabled(this.enabled);
                try {
                    // The cast does not copy, so the grid shares the controller's own
                    // selectedOptions list and later changes to that list show up in the grid.
                    colorGridController.selectedItems = (ArrayList) colorSectionController.selectedOptions;
                    colorGridController.adapter.notifyDataSetChanged();
                    ColorGridController previousGridController = (ColorGridController) this.previousGrid;
                    // Skipped when there is no previous grid or when it is the grid just redrawn,
                    // so no grid is notified twice.
                    if (previousGridController != null && previousGridController != colorGridController) {
                        previousGridController.adapter.notifyDataSetChanged();
                    }
                } catch (IllegalArgumentException e) {
                    Log.e("测试", "onSuccess: ", e);
                }
                ColorSectionController.pending = null;
                return;
            case 1:
                ColorGridController colorGridController3 = (ColorGridController) this.grid;
                ColorSectionController colorSectionController2 = (ColorSectionController) ((m0) this.source).c;
                colorSectionController2.colorToggle.getSetter().setEnabled(this.enabled);
                try {
                    colorGridController3.selectedItems = (ArrayList) colorSectionController2.selectedOptions;
                    colorGridController3.adapter.notifyDataSetChanged();
                    ColorGridController previousGridController = (ColorGridController) this.previousGrid;
                    if (previousGridController != null && previousGridController != colorGridController3) {
                        previousGridController.adapter.notifyDataSetChanged();
                    }
                    // Only runs while pending still holds a PendingOperation, which is cleared
                    // below. Every grid in the controller's set is refreshed except the previous
                    // grid and the controller's selectedGrid.
                    if (ColorSectionController.pending instanceof PendingOperation) {
                        Iterator it = ((HashSet) colorSectionController2.grids).iterator();
                        while (it.hasNext()) {
                            ColorGridController otherGridController = (ColorGridController) it.next();
                            if (otherGridController != previousGridController && otherGridController != colorSectionController2.selectedGrid) {
                                otherGridController.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (IllegalArgumentException e2) {
                    Log.e("测试", "onSuccess: ", e2);
                }
                // pending is cleared even when an IllegalArgumentException was caught above, so a
                // failed redraw does not leave the operation marked outstanding.
                ColorSectionController.pending = null;
                return;
            default:
                // The served IronSource web controller's handler (v$r), its private a(boolean, String, String)
                LibAccess.call(LibAccess.cls("com.ironsource.sdk.controller.v$r"), "a", this.source, this.enabled, (String) this.grid, (String) this.previousGrid);
                return;
        }
    }
}

/*
 * Holds the swipe-action section's views: a RadioGroup and two RadioButtons, swipeOpen and
 * swipeOpenNone. The fields are final and set once, and the binding itself sets no values on them,
 * so which button is checked is left to callers.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_section_swipe_action.xml that the binding holds. */
public abstract class FolderSuperConfigSectionSwipeActionBinding extends DirtyFlagBinding {
    public final RadioGroup actionGroup;
    public final RadioButton swipeOpen;
    public final RadioButton swipeOpenNone;

    public FolderSuperConfigSectionSwipeActionBinding(DataBindingComponent bindingComponent, View root, RadioGroup actionGroup, RadioButton swipeOpen, RadioButton swipeOpenNone) {
        super(root, bindingComponent);
        this.actionGroup = actionGroup;
        this.swipeOpen = swipeOpen;
        this.swipeOpenNone = swipeOpenNone;
    }
}

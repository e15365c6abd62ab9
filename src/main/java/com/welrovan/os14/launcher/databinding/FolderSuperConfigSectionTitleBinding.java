/*
 * Holds the one TextView of a configuration section title, set once by the constructor; the root
 * and bindingComponent go on to DirtyFlagBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_section_title.xml that the binding holds. */
public abstract class FolderSuperConfigSectionTitleBinding extends DirtyFlagBinding {
    public final TextView title;

    public FolderSuperConfigSectionTitleBinding(DataBindingComponent bindingComponent, View root, TextView title) {
        super(root, bindingComponent);
        this.title = title;
    }
}

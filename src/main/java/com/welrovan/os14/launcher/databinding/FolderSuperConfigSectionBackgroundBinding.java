/*
 * Holds the single ShapeableImageView of the folder background section and passes the root on to
 * DirtyFlagBinding, whose flag here only marks pending work.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_section_background.xml that the binding holds. */
public abstract class FolderSuperConfigSectionBackgroundBinding extends DirtyFlagBinding {
    public final ShapeableImageView bgIv;

    public FolderSuperConfigSectionBackgroundBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView bgIv) {
        super(root, bindingComponent);
        this.bgIv = bgIv;
    }
}

/*
 * Holds the grid section's two views, a ShapeableImageView and a TextView, as final fields set
 * once in the constructor; the root and bindingComponent go on to DirtyFlagBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_section_grid.xml that the binding holds. */
public abstract class FolderSuperConfigSectionGridBinding extends DirtyFlagBinding {
    public final ShapeableImageView gridIv;
    public final TextView gridTv;

    public FolderSuperConfigSectionGridBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView gridIv, TextView gridTv) {
        super(root, bindingComponent);
        this.gridIv = gridIv;
        this.gridTv = gridTv;
    }
}

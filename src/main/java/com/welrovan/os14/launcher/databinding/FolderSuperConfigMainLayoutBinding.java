/*
 * Holds the views of the folder configuration screen: a preview frame, a settings RecyclerView, a
 * loading ProgressBar, and a bottom bar with cancel and ok text views. The fields are final and
 * are set once by the constructor, which passes the root and bindingComponent on to
 * DirtyFlagBinding.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/** Views of folder_super_config_main_layout.xml that the binding holds. */
public abstract class FolderSuperConfigMainLayoutBinding extends DirtyFlagBinding {
    public final LinearLayout bottomLayout;
    public final TextView cancel;
    public final RecyclerView configRv;
    public final ProgressBar loading;
    public final TextView ok;
    public final FrameLayout preview;

    /**
     * Arguments follow the field order, not the slot order.
     */
    public FolderSuperConfigMainLayoutBinding(DataBindingComponent bindingComponent, View root, LinearLayout bottomLayout, TextView cancel, RecyclerView configRv, ProgressBar loading, TextView ok, FrameLayout preview) {
        super(root, bindingComponent);
        this.bottomLayout = bottomLayout;
        this.cancel = cancel;
        this.configRv = configRv;
        this.loading = loading;
        this.ok = ok;
        this.preview = preview;
    }
}

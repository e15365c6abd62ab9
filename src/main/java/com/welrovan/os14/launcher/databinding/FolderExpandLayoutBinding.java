/*
 * Holds the eight views of the expanded-folder layout so code can reach them directly: a
 * background image with four corner images, a card, a RecyclerView and a title text. Dirty
 * tracking comes from DirtyFlagBinding, and a concrete subclass finds the views and passes them
 * in.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

/** Views of folder_expand_layout.xml that the binding holds. */
public abstract class FolderExpandLayoutBinding extends DirtyFlagBinding {
    public final ImageView expandFolderBg;
    public final ImageView expandFolderBgLb;
    public final ImageView expandFolderBgLt;
    public final ImageView expandFolderBgRb;
    public final ImageView expandFolderBgRt;
    public final CardView expandFolderCardView;
    public final RecyclerView rvParentScroll;
    public final TextView tvTitle;

    /**
     * Stores each view exactly as given, with no null checks; the Impl passes the views it casts
     * from the mapped slots, along with a null bindingComponent.
     */
    public FolderExpandLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView expandFolderBg, ImageView expandFolderBgLb, ImageView expandFolderBgLt, ImageView expandFolderBgRb, ImageView expandFolderBgRt, CardView expandFolderCardView, RecyclerView rvParentScroll, TextView tvTitle) {
        super(root, bindingComponent);
        this.expandFolderBg = expandFolderBg;
        this.expandFolderBgLb = expandFolderBgLb;
        this.expandFolderBgLt = expandFolderBgLt;
        this.expandFolderBgRb = expandFolderBgRb;
        this.expandFolderBgRt = expandFolderBgRt;
        this.expandFolderCardView = expandFolderCardView;
        this.rvParentScroll = rvParentScroll;
        this.tvTitle = tvTitle;
    }
}

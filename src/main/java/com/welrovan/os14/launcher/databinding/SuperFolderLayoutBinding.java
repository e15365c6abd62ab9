/*
 * Holds the views of a folder layout as public final fields: a background ImageView, four GifView
 * instances whose names end in Lb, Lt, Rb and Rt, a CardView, the FolderSuperLayout
 * superFolderContent and a RecyclerView. The constructor sets each field once, and its parameters
 * run in the same order as the fields.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.folder.FolderSuperLayout;
import com.welrovan.os14.launcher.folder.GifView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SuperFolderLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ImageView superFolderBg;
    public final GifView superFolderBgLb;
    public final GifView superFolderBgLt;
    public final GifView superFolderBgRb;
    public final GifView superFolderBgRt;
    public final CardView superFolderCardView;
    public final FolderSuperLayout superFolderContent;
    public final RecyclerView superFolderRv;

    /**
     * The four GifView parameters share one type, so swapping two of them still compiles. The
     * subclass must pass them in the listed order.
     */
    public SuperFolderLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView superFolderBg, GifView superFolderBgLb, GifView superFolderBgLt, GifView superFolderBgRb, GifView superFolderBgRt, CardView superFolderCardView, FolderSuperLayout superFolderContent, RecyclerView superFolderRv) {
        super(0, root, bindingComponent);
        this.superFolderBg = superFolderBg;
        this.superFolderBgLb = superFolderBgLb;
        this.superFolderBgLt = superFolderBgLt;
        this.superFolderBgRb = superFolderBgRb;
        this.superFolderBgRt = superFolderBgRt;
        this.superFolderCardView = superFolderCardView;
        this.superFolderContent = superFolderContent;
        this.superFolderRv = superFolderRv;
    }
}

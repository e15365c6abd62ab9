/*
 * Holds four image views of a search bar picture layout as public final fields and offers a static
 * bind entry point.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarPictureLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ImageView searchG;
    public final ShapeableImageView searchGradientBg;
    public final ImageView searchIv;
    public final ShapeableImageView searchPicBg;

    public SearchBarPictureLayoutBinding(DataBindingComponent bindingComponent, View root, ImageView searchG, ShapeableImageView searchGradientBg, ImageView searchIv, ShapeableImageView searchPicBg) {
        super(0, root, bindingComponent);
        this.searchG = searchG;
        this.searchGradientBg = searchGradientBg;
        this.searchIv = searchIv;
        this.searchPicBg = searchPicBg;
    }

    /**
     * Builds a new SearchBarPictureLayoutBindingImpl on every call and does not look for a binding
     * already tagged on the view. Binding the same view twice therefore gives two objects, and the
     * later one replaces the root tag.
     */
    public static SearchBarPictureLayoutBinding bind(View view) {
        return new SearchBarPictureLayoutBindingImpl(view);
    }
}

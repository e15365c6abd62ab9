/*
 * Declares the public view fields for a theme selection item: a check box, its label, a preview
 * image, a preview navigation container and a background layout. The concrete subclass takes these
 * views from its layout mapping, and this constructor only stores them, so each field holds
 * whatever the subclass passed, null included.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeSelectItemLayoutBinding extends ViewDataBinding {

    /**
     * The fields are final and set once in the constructor; callers reach the item's views through
     * them.
     */
    public final CheckBox themeCheckIv;
    public final TextView themeCheckTv;
    public final ShapeableImageView themeIv;
    public final RelativeLayout themePreviewNav;
    public final ConstraintLayout themeSelectBg;

    public ThemeSelectItemLayoutBinding(DataBindingComponent dataBindingComponent, View view,
                                        CheckBox themeCheckIv, TextView themeCheckTv,
                                        ShapeableImageView themeIv, RelativeLayout themePreviewNav,
                                        ConstraintLayout themeSelectBg) {
        super(0, view, dataBindingComponent);
        this.themeCheckIv = themeCheckIv;
        this.themeCheckTv = themeCheckTv;
        this.themeIv = themeIv;
        this.themePreviewNav = themePreviewNav;
        this.themeSelectBg = themeSelectBg;
    }
}

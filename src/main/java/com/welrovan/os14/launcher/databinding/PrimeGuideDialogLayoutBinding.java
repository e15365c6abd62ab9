/*
 * Holds the views of a dialog layout as public final fields, each set once by the constructor.
 * They are the ConstraintLayout root named primeGuideContainer, the FrameLayout getVip, the
 * TextViews watchButton and watchVideoCount, and the ImageView watchButtonGot. The activity
 * binding uses the name primeGuideContainer for this whole binding, not for a view.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrimeGuideDialogLayoutBinding extends ViewDataBinding {
    public final FrameLayout getVip;
    public final ConstraintLayout primeGuideContainer;
    public final TextView watchButton;
    public final ImageView watchButtonGot;
    public final TextView watchVideoCount;

    public PrimeGuideDialogLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout getVip, ConstraintLayout primeGuideContainer, TextView watchButton, ImageView watchButtonGot, TextView watchVideoCount) {
        super(0, root, bindingComponent);
        this.getVip = getVip;
        this.primeGuideContainer = primeGuideContainer;
        this.watchButton = watchButton;
        this.watchButtonGot = watchButtonGot;
        this.watchVideoCount = watchVideoCount;
    }
}

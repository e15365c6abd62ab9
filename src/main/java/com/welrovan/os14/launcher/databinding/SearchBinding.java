/*
 * Holds the search screen's views as public final fields: the BlurConstraintLayout named parent,
 * the RelativeLayout searchContainer and four plain View references. Because bottom, helperView,
 * searchEngine and searchResult are typed as View, callers must cast them to use anything beyond
 * View methods.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.midelor.blur.util.BlurConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final View bottom;
    public final View helperView;
    public final BlurConstraintLayout parent;
    public final RelativeLayout searchContainer;
    public final View searchEngine;
    public final View searchResult;

    public SearchBinding(DataBindingComponent bindingComponent, View root, View bottom, View helperView, BlurConstraintLayout parent, RelativeLayout searchContainer, View searchEngine, View searchResult) {
        super(0, root, bindingComponent);
        this.bottom = bottom;
        this.helperView = helperView;
        this.parent = parent;
        this.searchContainer = searchContainer;
        this.searchEngine = searchEngine;
        this.searchResult = searchResult;
    }
}

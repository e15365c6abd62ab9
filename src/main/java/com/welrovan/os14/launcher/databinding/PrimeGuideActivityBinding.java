/*
 * Exposes a screen's WebView and the binding of an included dialog layout as public final fields.
 * Here primeGuideContainer is a PrimeGuideDialogLayoutBinding, not a view.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PrimeGuideActivityBinding extends ViewDataBinding {
    public final PrimeGuideDialogLayoutBinding primeGuideContainer;
    public final WebView webview;

    public PrimeGuideActivityBinding(DataBindingComponent bindingComponent, View root, PrimeGuideDialogLayoutBinding primeGuideContainer, WebView webview) {
        super(1, root, bindingComponent);
        this.primeGuideContainer = primeGuideContainer;
        this.webview = webview;
    }
}

package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.webkit.WebView;

import binding.BindingComponent;
import binding.DataBinder;

/**
 * Holds the included dialog binding and the WebView; super gets 1 here, where the other bindings
 * pass 0.
 */
public abstract class PrimeGuideActivityBinding extends DataBinder {
    public final PrimeGuideDialogLayoutBinding primeGuideContainer;
    public final WebView webview;

    public PrimeGuideActivityBinding(BindingComponent bindingComponent, View root, PrimeGuideDialogLayoutBinding primeGuideContainer, WebView webview) {
        super(1, root, bindingComponent);
        this.primeGuideContainer = primeGuideContainer;
        this.webview = webview;
    }
}

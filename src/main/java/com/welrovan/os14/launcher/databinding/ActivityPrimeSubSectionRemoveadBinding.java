/*
 * Typed handle for the remove-ads section; a generated subclass finds its one TextView in the
 * inflated views and passes it in.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeSubSectionRemoveadBinding extends ViewDataBinding {

  @NonNull
  public final TextView primeSubRemoveAd;

  public ActivityPrimeSubSectionRemoveadBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primeSubRemoveAd) {
    // Zero local fields: no observable variables are tracked.
    super(0, _root, _bindingComponent);
    this.primeSubRemoveAd = primeSubRemoveAd;
  }
}

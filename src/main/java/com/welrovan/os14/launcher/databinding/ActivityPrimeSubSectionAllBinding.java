/*
 * Typed handle for the all-features subscription section; a generated subclass finds its single
 * TextView in the inflated views and passes it in.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeSubSectionAllBinding extends ViewDataBinding {

  @NonNull
  public final TextView primeSubAll;

  public ActivityPrimeSubSectionAllBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primeSubAll) {
    // Zero local fields: no observable variables are tracked.
    super(0, _root, _bindingComponent);
    this.primeSubAll = primeSubAll;
  }
}

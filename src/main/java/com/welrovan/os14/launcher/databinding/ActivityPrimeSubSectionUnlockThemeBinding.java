/*
 * Typed handle for the unlock-theme section; a generated subclass finds its one TextView in the
 * inflated views and passes it to the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeSubSectionUnlockThemeBinding extends ViewDataBinding {

  @NonNull
  public final TextView primeSubUnlockTheme;

  public ActivityPrimeSubSectionUnlockThemeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primeSubUnlockTheme) {
    // Zero local fields: nothing is observed.
    super(0, _root, _bindingComponent);
    this.primeSubUnlockTheme = primeSubUnlockTheme;
  }
}

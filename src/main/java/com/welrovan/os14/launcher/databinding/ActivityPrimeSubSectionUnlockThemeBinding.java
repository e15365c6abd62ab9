package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingComponent;
import binding.DataBinder;

/**
 * Binding for the unlock-theme section. Its information text is the one view kept as a field.
 */
public abstract class ActivityPrimeSubSectionUnlockThemeBinding extends DataBinder {

  @NonNull
  public final TextView primeSubUnlockTheme;

  public ActivityPrimeSubSectionUnlockThemeBinding(BindingComponent _bindingComponent, View _root,
      TextView primeSubUnlockTheme) {
    super(0, _root, _bindingComponent);
    this.primeSubUnlockTheme = primeSubUnlockTheme;
  }
}

package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.BindingComponent;
import binding.DataBinder;

/**
 * Binding for the all-features section. The information text is the only view kept as a field.
 */
public abstract class ActivityPrimeSubSectionAllBinding extends DataBinder {

  @NonNull
  public final TextView primeSubAll;

  public ActivityPrimeSubSectionAllBinding(BindingComponent _bindingComponent, View _root,
      TextView primeSubAll) {
    super(0, _root, _bindingComponent);
    this.primeSubAll = primeSubAll;
  }
}

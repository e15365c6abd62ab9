/*
 * Typed handle for the unlock-feature section; a generated subclass finds its one TextView in the
 * inflated views and passes it to the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeSubSectionUnlockFeatureBinding extends ViewDataBinding {

  @NonNull
  public final TextView primeSubUnlockFeature;

  public ActivityPrimeSubSectionUnlockFeatureBinding(DataBindingComponent _bindingComponent, View _root,
      TextView primeSubUnlockFeature) {
    // Zero local fields: no observable variables are tracked.
    super(0, _root, _bindingComponent);
    this.primeSubUnlockFeature = primeSubUnlockFeature;
  }
}

/*
 * Typed handle for the subscription screen: a close button, the main ConstraintLayout and four
 * nested section bindings, one per included layout. A generated subclass resolves each of them and
 * passes it to the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrimeSubSectionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout llMainContent;

  /**
   * Held as the section's own binding rather than a view, so callers reach that section's fields
   * through it.
   */
  @NonNull
  public final ActivityPrimeSubSectionAllBinding primeSubAll;

  @NonNull
  public final ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd;

  @NonNull
  public final ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature;

  @NonNull
  public final ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme;

  public ActivityPrimeSubSectionBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView close, ConstraintLayout llMainContent, ActivityPrimeSubSectionAllBinding primeSubAll,
      ActivityPrimeSubSectionRemoveadBinding primeSubRemoveAd,
      ActivityPrimeSubSectionUnlockFeatureBinding primeSubUnlockFeature,
      ActivityPrimeSubSectionUnlockThemeBinding primeSubUnlockTheme) {
    // Passes a local field count of 4, where each section binding passes 0.
    super(4, _root, _bindingComponent);
    this.close = close;
    this.llMainContent = llMainContent;
    this.primeSubAll = primeSubAll;
    this.primeSubRemoveAd = primeSubRemoveAd;
    this.primeSubUnlockFeature = primeSubUnlockFeature;
    this.primeSubUnlockTheme = primeSubUnlockTheme;
  }
}

/*
 * Typed handle for the settings chooser screen: seven LinearLayout entries and one
 * ConstraintLayout container. A generated subclass finds all of them and passes them to the
 * constructor in a fixed order. The fields are final and public, so callers reach the views
 * directly.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingChooseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout appLock;

  @NonNull
  public final LinearLayout iconTheme;

  @NonNull
  public final LinearLayout launcherSettingButton;

  @NonNull
  public final LinearLayout managerDesktop;

  @NonNull
  public final LinearLayout selectBatch;

  @NonNull
  public final LinearLayout selectCreateFolder;

  @NonNull
  public final LinearLayout settingButton;

  @NonNull
  public final ConstraintLayout settingChooseTotal;

  /**
   * The subclass passes slots positionally, so reordering these parameters would swap views
   * between fields.
   */
  public ActivitySettingChooseBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout appLock, LinearLayout iconTheme,
      LinearLayout launcherSettingButton, LinearLayout managerDesktop, LinearLayout selectBatch,
      LinearLayout selectCreateFolder, LinearLayout settingButton,
      ConstraintLayout settingChooseTotal) {
    // Zero local fields: no observable variables are tracked.
    super(0, _root, _bindingComponent);
    this.appLock = appLock;
    this.iconTheme = iconTheme;
    this.launcherSettingButton = launcherSettingButton;
    this.managerDesktop = managerDesktop;
    this.selectBatch = selectBatch;
    this.selectCreateFolder = selectCreateFolder;
    this.settingButton = settingButton;
    this.settingChooseTotal = settingChooseTotal;
  }
}

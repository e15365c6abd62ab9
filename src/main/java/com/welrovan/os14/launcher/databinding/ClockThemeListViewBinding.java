/*
 * Typed handle for the clock theme list view: a wallpaper-color card with its switch, a title, a
 * RecyclerView, a divider, and ok and cancel buttons. A generated subclass resolves each of them
 * and passes it to the constructor.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ClockThemeListViewBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView adaptWallpaperColor;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView clockColorTitle;

  @NonNull
  public final RecyclerView clockRvView;

  /**
   * Typed as a plain View, so any widget can fill this slot.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView ok;

  @NonNull
  public final SwitchMaterial wallpaperColorSwitch;

  /**
   * Parameters are stored as given, so a subclass must pass its views in exactly this order.
   */
  public ClockThemeListViewBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView adaptWallpaperColor, TextView cancel, TextView clockColorTitle,
      RecyclerView clockRvView, View dividerLine, TextView ok,
      SwitchMaterial wallpaperColorSwitch) {
    // Zero local fields: no observable variables are tracked.
    super(0, _root, _bindingComponent);
    this.adaptWallpaperColor = adaptWallpaperColor;
    this.cancel = cancel;
    this.clockColorTitle = clockColorTitle;
    this.clockRvView = clockRvView;
    this.dividerLine = dividerLine;
    this.ok = ok;
    this.wallpaperColorSwitch = wallpaperColorSwitch;
  }
}

/*
 * An image view for preference rows that tints its drawable with the theme's primary icon color
 * when it is attached to a window, but only in the launcher variants that Utilities flags. The
 * tint can be switched off per view.
 */
package com.welrovan.os14.launcher.setting.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.preference.internal.PreferenceImageView;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.theme.ThemeUtil;

public class QPreferenceImageView extends PreferenceImageView {
  public boolean filterColor;

  public QPreferenceImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    filterColor = true;
  }

  public QPreferenceImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    filterColor = true;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The tint is applied only here, so turning filtering back on takes effect at the next attach,
    // not right away.
    if (filterColor) {
      if (Utilities.IS_X_LAUNCHER || Utilities.IS_XDROID_LAUNCHER) {
        setColorFilter(ThemeUtil.getIconColorPrimary(getContext()), PorterDuff.Mode.SRC_IN);
      }
    }
  }

  /**
   * Turning filtering off clears any tint at once.
   */
  public void setFilterColor(boolean filterColor) {
    this.filterColor = filterColor;
    if (!filterColor) {
      clearColorFilter();
    }
  }
}

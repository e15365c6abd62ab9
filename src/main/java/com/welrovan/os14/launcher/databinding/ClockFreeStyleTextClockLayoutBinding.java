package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps no views as fields. Subclasses pass the field count and component straight to ViewDataBinding.
 */
public abstract class ClockFreeStyleTextClockLayoutBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ClockFreeStyleTextClockLayoutBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}

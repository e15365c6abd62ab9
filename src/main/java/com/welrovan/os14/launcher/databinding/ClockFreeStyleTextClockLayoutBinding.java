package com.welrovan.os14.launcher.databinding;

import android.view.View;

import binding.DataBinder;

/**
 * Keeps no views as fields. Subclasses pass the field count and component straight to DataBinder.
 */
public abstract class ClockFreeStyleTextClockLayoutBinding extends DataBinder {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public ClockFreeStyleTextClockLayoutBinding(int _localFieldCount, View _root,
      Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}

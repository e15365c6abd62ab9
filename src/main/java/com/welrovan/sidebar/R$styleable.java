/*
 * SwitchView's custom attributes; position 0 is timeMode and 1 is switchTitle.
 */
package com.welrovan.sidebar;

public final class R$styleable {
    public static final int[] SWITCH_VIEW_ATTRS = {R.attr.timeMode, R.attr.switchTitle};
}

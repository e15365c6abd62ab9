/*
 * Fill direction for the grid reflow; the code branches on ordinal, so TOP_BOTTOM must stay first.
 */
package com.welrovan.os14.launcher;

public enum LayoutGravity {
    TOP_BOTTOM, BOTTOM_TOP
}

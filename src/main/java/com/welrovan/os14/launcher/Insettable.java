package com.welrovan.os14.launcher;

import android.graphics.Rect;

/** A view that places itself clear of the system bars: it gets the window insets from its parent. */
public interface Insettable {
    void setInsets(Rect insets);
}

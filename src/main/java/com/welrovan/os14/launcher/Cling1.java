package com.welrovan.os14.launcher;

import android.widget.PopupWindow;

/** Delayed task on target, picked by mode; 22: the quick-action popup closes if it is still open. */
public final class Cling1 implements Runnable {
    private final Object target;
    private final int mode;

    public Cling1(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 22) {
            PopupWindow popup = (PopupWindow) target;
            if (popup.isShowing()) popup.dismiss();
        }
    }
}

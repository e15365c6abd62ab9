package com.welrovan.os14.launcher;

import android.view.KeyEvent;
import android.view.View;

/** Key navigation between the icons of a drawer or tray page. */
public final class FocusHelper {
    private FocusHelper() {
    }

    /** Arrow keys move the focus to the nearest icon in their direction; true when the key was an arrow. */
    public static boolean handleAppsCustomizeKeyEvent(View v, int keyCode, KeyEvent e) {
        int dir;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: dir = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: dir = View.FOCUS_RIGHT; break;
            case KeyEvent.KEYCODE_DPAD_UP: dir = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: dir = View.FOCUS_DOWN; break;
            default: return false;
        }
        if (e.getAction() == KeyEvent.ACTION_DOWN) {
            View next = v.focusSearch(dir);
            if (next != null) next.requestFocus(dir);
        }
        return true;
    }
}

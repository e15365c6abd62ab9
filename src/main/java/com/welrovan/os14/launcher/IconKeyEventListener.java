/*
 * Turns key presses on a PagedView into page moves: a left or right arrow snaps to the
 * neighbouring page and consumes the event, and every other key goes on to the view.
 */
package com.welrovan.os14.launcher;

import android.view.KeyEvent;
import android.view.View;

/** Arrow keys on a paged view of icons (type 1: the dock): left and right move one page. */
final class IconKeyEventListener implements View.OnKeyListener {
    private final int type;

    IconKeyEventListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled, so one press moves one page; the matching up event falls
        // through.
        if (!(v instanceof PagedView) || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        PagedView pages = (PagedView) v;
        int page = pages.getCurrentPage();
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && page > 0) {
            pages.snapToPage(page - 1);
            return true;
        }
        // The last page index is getChildCount() - 1, so with three pages a right press on page 2
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && page < pages.getChildCount() - 1) {
            pages.snapToPage(page + 1);
            return true;
        }
        return false;
    }
}

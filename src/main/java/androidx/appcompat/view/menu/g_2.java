package androidx.appcompat.view.menu;

import android.view.MenuItem;

import app.tasks.LibAccess;
import launcher.dispatch.ActionDispatcher;

/**
 * A task with up to four values, its role given by kind. Kind 0 is the cascading menu's delayed
 * hover: b is the hover listener (its target the popup), c the next showing menu's info (or null),
 * d the hovered item, e its menu. It sits in appcompat's package to reach the popup's own members.
 */
public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public g_2(Object b, Object c, Object d, Object e, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** Closes the next menu without its animation, then opens the hovered item's submenu. */
    @Override
    public void run() {
        CascadingMenuPopup popup = (CascadingMenuPopup) ((ActionDispatcher) b).target;
        // c is a CascadingMenuInfo (a private class): its menu is reached by name.
        Object next = c;
        if (next != null) {
            popup.mShouldCloseImmediately = true;
            ((MenuBuilder) LibAccess.get(next.getClass(), "menu", next)).close(false);
            popup.mShouldCloseImmediately = false;
        }
        MenuItem item = (MenuItem) d;
        if (item.isEnabled() && item.hasSubMenu()) {
            ((MenuBuilder) e).performItemAction(item, 4);
        }
    }
}

/*
 * Scroll-change listener whose callback does nothing, for registering where a listener is
 * required.
 */
package app.launcher.panel;

import android.view.ViewTreeObserver;

public final class EmptyScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public EmptyScrollListener() {
        super();
    }

    public void onScrollChanged() {
    }
}

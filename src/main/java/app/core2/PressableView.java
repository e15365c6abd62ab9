package app.core2;

import android.view.View;

/** The pending long-press check of a pressed view: its host and whether the long press has fired. */
public final class PressableView {
    public final View host;
    public boolean longPressed;

    public PressableView(View host) {
        this.host = host;
    }
}

package animation;

import android.view.View;

/** A view's hide animation (AnimatorAdapter kind 3 shows it, then gones it); running while in flight. */
public final class HideAnimation {
    public final View view;
    public boolean running;

    public HideAnimation(View view) {
        this.view = view;
    }
}

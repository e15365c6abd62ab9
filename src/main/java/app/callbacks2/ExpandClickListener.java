package app.callbacks2;

import android.view.View;

/**
 * Takes the taps on a panel area (the music page, a notification row) so that they do not fall
 * through to the view behind; the mode names the area.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final int mode;

    public ExpandClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
    }
}

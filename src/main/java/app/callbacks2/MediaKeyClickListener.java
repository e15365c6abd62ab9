/*
 * Click listener whose mode selects the action: modes 0 and 1 ignore the click, and any other mode
 * sends the media command noted below. TintViewHolder uses mode 0, so a click on its row does
 * nothing.
 */
package app.callbacks2;

import android.view.View;

import musicplayer.MusicPlayComponentView;

public final class MediaKeyClickListener implements View.OnClickListener {
    public final int mode;

    public MediaKeyClickListener(int mode) {
        this.mode = mode;
    }

    private final void ignoreClick(View view) {}

    private final void ignoreOtherClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                return;
            default:
                // KEYCODE_MEDIA_PREVIOUS
                MusicPlayComponentView.sendMediaCommand(88);
                return;
        }
    }
}

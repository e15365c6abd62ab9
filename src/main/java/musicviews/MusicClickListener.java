package musicviews;

import android.view.View;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

/**
 * Clicks on the control center's mini player. Mode 0 (the player itself) opens the music page,
 * mode 1 sends previous and mode 2 next; with no audio app chosen yet, the buttons open the picker.
 */
public final class MusicClickListener implements View.OnClickListener {
    public final MusicControlView view;
    public final int mode;

    public MusicClickListener(MusicControlView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            if (view.listener != null) view.listener.cancel();
        } else if (!MusicActionListener.openPickerIfNone(view)) {
            MusicPlayComponentView.sendMediaCommand(mode == 1 ? 88 : 87);
        }
    }
}

package musicviews;

import android.view.View;

import musicplayer.MusicControlView;

/** A long press on the mini player opens the control center's music page. */
public final class MusicLongClickListener implements View.OnLongClickListener {
    public final MusicControlView view;

    public MusicLongClickListener(MusicControlView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        if (view.listener == null) return false;
        view.listener.cancel();
        return true;
    }
}

/*
 * Lays out three equal-width image buttons across the widget. Each click sends one media key
 * through AudioManager, so the app that currently handles media keys receives previous, play/pause
 * or next. The widget keeps no playback state, so the play icon stays as it was set here.
 */
package homewidget;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Music widget: previous, play/pause and next buttons that control the playing media app. */
public class MusicWidgetView extends LauncherKKWidgetHostView {
    public MusicWidgetView(Context context) {
        super(context, null);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(android.view.Gravity.CENTER);
        button(row, android.R.drawable.ic_media_previous, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        button(row, android.R.drawable.ic_media_play, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        button(row, android.R.drawable.ic_media_next, KeyEvent.KEYCODE_MEDIA_NEXT);
        addView(row, new LayoutParams(-1, -1));
    }

    private void button(LinearLayout row, int icon, int keyCode) {
        ImageView b = new ImageView(getContext());
        b.setImageResource(icon);
        b.setOnClickListener(v -> sendMediaKey(keyCode));
        // Width 0 with weight 1 on each button splits the row into three equal thirds.
        row.addView(b, new LinearLayout.LayoutParams(0, -1, 1f));
    }

    /** Presses and releases the media key, as a headset button would. */
    public void sendMediaKey(int keyCode) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // A down event alone would leave the key pressed; the matching up event right after
        // completes one press.
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Override
    public String getTitle() {
        return "Music";
    }
}

/*
 * Holds the top row of the notification list (view type 0): a clock and date, a media card with
 * art, title, artist, transport buttons, a close button and position readouts, plus two seek bars.
 * NotificationAdapter fills clockTime, clockDate and appIcon on each bind, and keeps the clock
 * views and headerLayout for later use. The other views are only looked up here so listeners can
 * be attached. The play button gets PlayPauseClickListener mode 0, which toggles play and pause,
 * and the next-track button gets mode 1, which skips forward.
 */
package app.callbacks2;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.customization.ScaleSeekBarListener;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;
    public final ImageView appIcon;
    public final TextView clockDate;
    public final TextView clockTime;
    public final ConstraintLayout headerLayout;
    public final ImageView mediaNext;
    public final SeekBar progressSlider;

    public HeaderViewHolder(NotificationAdapter notificationAdapter, View view) {
        super(view);
        this.adapter = notificationAdapter;
        this.clockTime = (TextView) view.findViewById(R.id.notification_clock_time);
        this.clockDate = (TextView) view.findViewById(R.id.notification_clock_date);
        this.appIcon = (ImageView) view.findViewById(R.id.notification_media_app_icon);
        this.headerLayout = (ConstraintLayout) view.findViewById(R.id.notification_media_card);
        ImageView imageView = (ImageView) view.findViewById(R.id.notification_media_art);
        TextView textView = (TextView) view.findViewById(R.id.notification_media_title);
        TextView textView2 = (TextView) view.findViewById(R.id.notification_media_artist);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.notification_media_previous);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.notification_media_play);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.notification_media_next_track);
        // mediaNext is bound to the close view, not the next-track button; the next-track button
        // is imageView4, wired further down.
        this.mediaNext = (ImageView) view.findViewById(R.id.notification_media_close);
        this.progressSlider = (SeekBar) view.findViewById(R.id.notification_scale_seek);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.notification_media_seek);
        TextView textView3 = (TextView) view.findViewById(R.id.notification_media_position);
        TextView textView4 = (TextView) view.findViewById(R.id.notification_media_duration);
        view.setOnClickListener(
                new ExpandClickListener(0));
        this.headerLayout.setOnClickListener(new MediaControlClickListener(this, 0));
        this.mediaNext.setOnClickListener(new MediaControlClickListener(this, 1));
        imageView2.setOnClickListener(new MediaControlClickListener(this, 2));
        imageView3.setOnClickListener(
                new PlayPauseClickListener(this, 0));
        imageView4.setOnClickListener(
                new PlayPauseClickListener(this, 1));
        this.progressSlider.setOnSeekBarChangeListener(
                new ScaleSeekBarListener(this, 1));
        // Only drags by the user reach the media session, so progress set from code is not sent
        // back as a seek.
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
    }
}

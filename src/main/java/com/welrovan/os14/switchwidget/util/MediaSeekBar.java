/*
 * Builds the slider's views in the constructor and keeps the seek bar and the stream volume in
 * step both ways. A drag by the user writes the volume, and a change to the stored setting moves
 * the bar back. Both directions go through one AudioManager, fetched once from the constructing
 * context.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welrovan.os14.launcher.R;

/**
 * Volume slider for the music stream (3), on the ringtone_seek_bar layout with the media icon and
 * title. It follows the media volume setting; the owning screen unregisters volumeObserver.
 */
public class MediaSeekBar extends FrameLayout {
   public final AudioManager audioManager;
   public final SeekBar seekBar;
   /**
    * The Handler is made on the thread that builds the view, so onChange runs there. Its
    * setProgress reports fromUser false, so the seek listener writes nothing back and no loop
    * forms.
    */
   public final ContentObserver volumeObserver = new ContentObserver(new Handler()) {
      @Override public void onChange(boolean selfChange) {
         seekBar.setProgress(audioManager.getStreamVolume(3));
      }
   };

   public MediaSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      LayoutInflater.from(context).inflate(R.layout.ringtone_seek_bar, this, true);
      ((ImageView) findViewById(R.id.ring_logo_image)).setImageResource(R.drawable.logo_for_media_mode);
      TextView titleView = findViewById(R.id.title);
      titleView.setText(R.string.widget_type_media);
      titleView.setTextColor(0xffffffff);
      seekBar = findViewById(R.id.ring_seekbar);
      // The range is 0 to the stream's maximum, so each bar step is one volume step, with no
      // scaling.
      seekBar.setMax(audioManager.getStreamMaxVolume(3));
      seekBar.setProgress(audioManager.getStreamVolume(3));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Flags 0 set the volume without showing the system volume panel.
            if (fromUser) audioManager.setStreamVolume(3, progress, 0);
         }
         @Override public void onStartTrackingTouch(SeekBar bar) {}
         @Override public void onStopTrackingTouch(SeekBar bar) {}
      });
      context.getContentResolver().registerContentObserver(Settings.System.getUriFor("volume_music"), true, volumeObserver);
   }
}

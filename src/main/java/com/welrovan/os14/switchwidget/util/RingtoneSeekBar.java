/*
 * Built like the media slider, but on stream 2. The constructor sets the range and position from
 * AudioManager, and a user drag writes the ring volume. Two listeners, registered at the end of
 * the constructor, react to outside changes. Both are field initializers that take this, so they
 * already exist when the constructor body registers them.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.receiver.DispatchReceiver;
import app.switches.SettingsObserver;
import com.welrovan.os14.launcher.R;

/**
 * Volume slider for the ring stream (2), on the ringtone_seek_bar layout. It follows the ring
 * volume setting and ringer mode changes; the owning screen unregisters receiver and volumeObserver.
 */
public class RingtoneSeekBar extends FrameLayout {
   public AudioManager audioManager;
   public SeekBar seekBar;
   public final BroadcastReceiver receiver = new DispatchReceiver(this, 17);
   public final SettingsObserver volumeObserver = new SettingsObserver(this, new Handler(), 2);

   public RingtoneSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      LayoutInflater.from(context).inflate(R.layout.ringtone_seek_bar, this, true);
      seekBar = findViewById(R.id.ring_seekbar);
      // The maximum comes from the stream, so each bar step is one ring volume step.
      seekBar.setMax(audioManager.getStreamMaxVolume(2));
      seekBar.setProgress(audioManager.getStreamVolume(2));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
         @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Only user drags write. Progress set in code reports fromUser false and is skipped,
            // and flags 0 keep the system volume panel hidden.
            if (fromUser) audioManager.setStreamVolume(2, progress, 0);
         }
         @Override public void onStartTrackingTouch(SeekBar bar) {}
         @Override public void onStopTrackingTouch(SeekBar bar) {}
      });
      // Registered on the passed context, so it has to be unregistered from that same context.
      context.registerReceiver(receiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
      context.getContentResolver().registerContentObserver(Settings.System.getUriFor("volume_ring"), true, volumeObserver);
   }
}

/*
 * A volume control for the alarm stream, built on the ringtone seek bar layout with the alarm icon
 * and title swapped in. Its range and starting position come from AudioManager stream 4, the alarm
 * stream. Drags go to seekListener, and volumeObserver watches the volume_alarm system setting.
 * The observer stays registered until the owner unregisters it, which SettingSwitchActivity does
 * in onDestroy.
 */
package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.picker.customization.ScaleSeekBarListener;

import com.android.customization.model.color.SettingsObserver;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.data.UserFonts;

public class AlarmsSeekBar extends FrameLayout {
   public AudioManager audioManager;
   /**
    * Field initialisers run after super() and before the constructor body, so both listeners exist
    * by the time setUp uses them.
    */
   public final ScaleSeekBarListener seekListener = new ScaleSeekBarListener(this, 7);
   public SeekBar volumeSeekBar;
   public final SettingsObserver volumeObserver = new SettingsObserver(this, new Handler(), 4);

   public AlarmsSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setUp();
   }

   public AlarmsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.setUp();
   }

   public final void setUp() {
      this.audioManager = (AudioManager)this.getContext().getSystemService(Context.AUDIO_SERVICE);
      // The layout is attached to this view, so the findViewById calls below find the inflated
      // children.
      LayoutInflater.from(this.getContext()).inflate(R.layout.ringtone_seek_bar, this, true);
      ((ImageView)this.findViewById(R.id.ring_logo_image)).setImageResource(R.drawable.logo_for_alarms_mode);
      TextView titleView = (TextView)this.findViewById(R.id.title);
      titleView.setText(R.string.widget_type_alarms);
      Typeface typeface = UserFonts.getTypefaceFromPref(this.getContext());
      if (typeface != null) {
         titleView.setTypeface(typeface, UserFonts.getTypefaceStyleFromPref(this.getContext()));
      }

      titleView.setTextColor(this.getContext().getResources().getColor(android.R.color.white));
      this.volumeSeekBar = (SeekBar)this.findViewById(R.id.ring_seekbar);
      this.volumeSeekBar.setMax(this.audioManager.getStreamMaxVolume(4));
      this.volumeSeekBar.setProgress(this.audioManager.getStreamVolume(4));
      this.volumeSeekBar.setOnSeekBarChangeListener(this.seekListener);
      // Passing true also reports changes to URIs below this setting.
      this.getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor("volume_alarm"), true, this.volumeObserver);
   }
}

/*
 * Builds a vertical column inside the base widget's container with battery text, a green clip bar,
 * song and artist texts, a play button and a photo that takes the leftover height. While attached,
 * the widget registers batteryReceiver for battery changes and takes the first active media
 * session, registering mediaCallback on it. Both helpers are fed the current state at once rather
 * than waiting for the next change. Detaching undoes both registrations. updateType redraws the
 * style through ComposeLayerLayout.
 */
package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.widget.OSBasicWidget;

import java.util.List;

/**
 * Colour compose widget (8033): battery level (text and a clipped bar), the playing song with its artist and a
 * play button, and a photo; battery and media changes update it while it is attached.
 */
public class NewComposeWidgetView extends OSBasicWidget {
    public TextView batteryTextView;
    public ImageView batteryClipView;
    public TextView songTv;
    public TextView singerTv;
    public ImageView musicButton;
    public ImageView photoView;
    private final NewComposeWidgetViewBatteryReceiver batteryReceiver = new NewComposeWidgetViewBatteryReceiver(this);
    private final NewComposeWidgetViewMediaCallback mediaCallback = new NewComposeWidgetViewMediaCallback(this);
    /**
     * Set only while attached and a session was found; while it is null, taps on the play button
     * do nothing.
     */
    private MediaController mediaController;

    public NewComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        batteryTextView = new TextView(context);
        batteryClipView = new ImageView(context);
        // A ClipDrawable starts at level 0, which clips it fully, so the bar stays empty until
        // something raises its level.
        batteryClipView.setImageDrawable(new ClipDrawable(new ColorDrawable(0xff4caf50), Gravity.START, ClipDrawable.HORIZONTAL));
        songTv = new TextView(context);
        singerTv = new TextView(context);
        musicButton = new ImageView(context);
        musicButton.setImageResource(android.R.drawable.ic_media_play);
        musicButton.setOnClickListener(v -> {
            if (mediaController == null) return;
            // The button's selected state stands for "playing": selected sends pause, otherwise
            // play.
            if (v.isSelected()) mediaController.getTransportControls().pause();
            else mediaController.getTransportControls().play();
        });
        photoView = new ImageView(context);
        box.addView(batteryTextView);
        // -1 is MATCH_PARENT; the 8 dp height is turned into pixels, for example 8 × 2.75 density
        // = 22 px.
        box.addView(batteryClipView, new LinearLayout.LayoutParams(-1, (int) (8 * getResources().getDisplayMetrics().density)));
        box.addView(songTv);
        box.addView(singerTv);
        box.addView(musicButton);
        // Height 0 with weight 1 gives the photo all the height the other rows leave over.
        box.addView(photoView, new LinearLayout.LayoutParams(-1, 0, 1f));
        // Without a base container, the column is built but never attached, so nothing of it
        // shows.
        if (mWidgetContainer != null) mWidgetContainer.addView(box, new LayoutParams(-1, -1));
    }

    /** The drawing of the widget's style (its layers). */
    public ComposeLayerLayout layers;

    /** The style called type is drawn from its layers. */
    @Override
    public void updateType(String type) {
        super.updateType(type);
        // The previous layers are passed in and the result is kept, so each call hands over what
        // the last call returned; the widget itself is the fallback parent.
        layers = ComposeLayerLayout.show(this, mWidgetContainer != null ? mWidgetContainer : this, layers, type);
    }

    public static void applyPhoto(NewComposeWidgetView view, Uri uri, Bitmap mask, String name, ImageView imageView) {
        ComposeWidgetView.applyMaskedPhoto(view, uri, mask, name, imageView);
    }

    /** The battery row shows whether the device is charging (selected) from the last battery broadcast. */
    public void configBatteryList() {
        // Registering a null receiver only returns the last sticky battery intent and subscribes
        // to nothing.
        Intent status = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_PLUGGED is non-zero for any power source; a missing intent counts as unplugged.
        int plugged = status == null ? 0 : status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        batteryClipView.setSelected(plugged != 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Intent sticky = getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The sticky intent returned on registration is replayed, so the battery views fill at
        // once.
        if (sticky != null) batteryReceiver.onReceive(getContext(), sticky);
        try {
            MediaSessionManager msm = (MediaSessionManager) getContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> sessions = msm.getActiveSessions(null);
            if (!sessions.isEmpty()) {
                // Only the first active session is followed, even when several are active.
                mediaController = sessions.get(0);
                mediaController.registerCallback(mediaCallback);
                // Replays the session's current metadata and state, so the widget does not wait
                // for a change.
                mediaCallback.onMetadataChanged(mediaController.getMetadata());
                mediaCallback.onPlaybackStateChanged(mediaController.getPlaybackState());
            }
        } catch (SecurityException ignored) {
            // reading other apps' media sessions needs notification access
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration on attach; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so attach and detach must alternate.
        getContext().unregisterReceiver(batteryReceiver);
        if (mediaController != null) mediaController.unregisterCallback(mediaCallback);
        mediaController = null;
    }
}

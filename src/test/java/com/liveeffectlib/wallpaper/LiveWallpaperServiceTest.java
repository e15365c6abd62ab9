/*
 * Runs the live wallpaper service's engine under Robolectric and checks that changes made on the
 * light settings screens, and wallpaper switches broadcast while it runs, reach the effect the
 * engine is running. startEngine stores the effect name, creates the service and takes its engine
 * through create, surface created, a 300×600 surface change and visible, in that order. The engine
 * stays in a field so the @After method can destroy its surface and then the engine and check that
 * the service's running flag is cleared. pickColour answers the latest colour dialog, and
 * customVideo keeps a two-byte clip as the custom video with player media info for it; the video
 * tests swap in a player shadow that has playback params.
 */
package com.liveeffectlib.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.rgbLight.BreathLightSettingActivity;
import com.liveeffectlib.rgbLight.RGBLightSettingActivity;
import com.liveeffectlib.wallpaper.LiveWallpaperServices;
import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.welrovan.os14.launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import app.launcher.task.ConfigInit;
import app.rgblight.BreathLightView;
import app.rgblight.RgbLightRing;
import live.wallpaper.ui.LiveWallpaperEngine;
import video.VideoEffect;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {
    /**
     * Set only by startEngine and read by stopEngine after each test, so every test has to start
     * an engine first.
     */
    LiveWallpaperEngine engine;

    /** The system binds the wallpaper service: its engine runs the chosen effect on the surface. */
    LiveWallpaperEngine startEngine(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the name is in place before the service and engine are
        // created and read it.
        ConfigInit.getPrefs(app).edit().putString("pref_live_wallpaper_name", name).commit();
        LiveWallpaperServices service = Robolectric.buildService(LiveWallpaperServices.class).create().get();
        engine = (LiveWallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // The 300 px width given here is what the RGB light test later expects on its ring.
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 300, 600);
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * Reads the dialog's private "picker" field by reflection, sets the colour, presses OK, then
     * idles the main looper so work posted by the dialog runs before the caller asserts.
     */
    static void pickColour(int colour) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((ColorPickerLayout) ReflectionHelpers.getField(dialog, "picker")).setColor(colour);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric's player, with the playback settings that a device's player always has. */
    @Implements(MediaPlayer.class)
    public static class PlayerWithPlaybackParams extends ShadowMediaPlayer {
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // A new default object is returned on every call, so a change made to one returned
            // object is not kept for the next call.
            return new PlaybackParams();
        }
    }

    /** A clip kept as the custom video wallpaper (as its selector keeps it), ready to play preparationMs after it is opened. */
    static void customVideo(Application app, int preparationMs) throws Exception {
        // Uses the selector's own file location, so the clip sits where a clip kept by the
        // selector would be.
        File clip = CustomVideoSelectorActivity.videoFile(app);
        Files.write(clip.toPath(), new byte[]{1, 2});
        ConfigInit.getPrefs(app).edit().putString("pref_custom_video_wallpaper_path", clip.getPath()).commit();
        // Robolectric's player opens this path with a 10000 ms duration and finishes preparing
        // preparationMs of looper time after an asynchronous prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(10000, preparationMs));
    }

    @After
    public void stopEngine() {
        // The surface goes before the engine, in the order the system tears a wallpaper down.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onDestroy();
        assertFalse(LiveWallpaperServices.running);
    }

    /** The RGB light's settings screen stores a new width; the running engine reloads and draws with it. */
    @Test
    public void rgbLightSettingsReachTheRunningEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the engine starts, so the ring is first built with 40 rather than the
        // default.
        ConfigInit.getPrefs(app).edit().putInt("pref_marquee_border_width", 40).commit();
        startEngine("rgb_light");
        assertTrue(LiveWallpaperServices.running);
        RgbLightRing ring = (RgbLightRing) engine.effects.get(0).effect;
        assertEquals(40, ring.strokeWidth);
        assertSame(engine.getSurfaceHolder(), ring.surfaceHolder);
        assertEquals(300, ring.width);
        assertNotNull(engine.renderThread);

        ActivityController<RGBLightSettingActivity> settings = Robolectric.buildActivity(RGBLightSettingActivity.class).setup();
        settings.get().levelBar.setProgress(25);
        // Views are found by position, so these indices follow the order of the settings layout;
        // the click below opens the colour dialog that pickColour answers.
        ViewGroup root = (ViewGroup) ((ViewGroup) settings.get().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(3)).getChildAt(0).performClick();
        pickColour(Color.GREEN);
        ((RecyclerView) root.getChildAt(4)).getChildAt(2).findViewById(R.id.flash_option_click_target).performClick();
        // Pausing and then idling lets whatever the screen stores or sends on leaving run before
        // the checks.
        settings.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, ConfigInit.getPrefs(app).getInt("pref_marquee_border_width", 0));
        // The effect is fetched again because a reload may replace the object read before.
        RgbLightRing reloaded = (RgbLightRing) engine.effects.get(0).effect;
        assertEquals(25, reloaded.strokeWidth);
        // The first colour also closes the ring's gradient, so it is the last one as well.
        int[] colours = ConfigInit.getColors(app, "pref_marquee_colors", null);
        assertEquals(Color.GREEN, colours[0]);
        assertEquals(Color.GREEN, colours[colours.length - 1]);
        assertEquals(2, ConfigInit.getPrefs(app).getInt("pref_marquee_border_type", 0));
        assertNotNull(reloaded.shapeTwo);
        assertNotNull(reloaded.currentShape);
    }

    /** A colour picked on the breath light's screen is saved and the engine's breath light takes it. */
    @Test
    public void breathLightColourReachesTheRunningEngine() {
        startEngine("breath_light");
        ActivityController<BreathLightSettingActivity> settings = Robolectric.buildActivity(BreathLightSettingActivity.class).setup();
        LinearLayout swatches = settings.get().swatches;
        // The swatch at index 1 matches index 1 in the stored colours and in the light's second
        // colour set below.
        swatches.getChildAt(1).performClick();
        pickColour(Color.GREEN);
        settings.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, ConfigInit.getBreathLightColor(settings.get())[1]);
        assertEquals(Color.GREEN, ((BreathLightView) engine.effects.get(0).effect).colorSets[1][1]);
        // A wallpaper with nothing to show keeps the effects that run.
        ConfigInit.getPrefs(settings.get()).edit().putString("pref_live_wallpaper_name", "gone").commit();
        // setPackage keeps the broadcast inside this app, where the engine listens for it.
        settings.get().sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(settings.get().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(engine.effects.get(0).effect instanceof BreathLightView);
    }

    /** The custom video set while the RGB light shows on the screen: the video plays on the wallpaper at once. */
    @Test
    @Config(shadows = PlayerWithPlaybackParams.class)
    public void customVideoSetWhileRunningPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startEngine("rgb_light");
        // Zero preparation time lets the player become ready on the next idle, after the broadcast
        // is handled.
        customVideo(app, 0);
        ConfigInit.getPrefs(app).edit().putString("pref_live_wallpaper_name", "custom_video_wallpaper").commit();
        app.sendBroadcast(new Intent("action_changed_live_wallpaper_items").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        VideoEffect video = (VideoEffect) engine.effects.get(0).effect;
        assertTrue(video.player != null && video.player.isPlaying());
    }

    /** The video wallpaper hidden (the home screen left) before its video is ready stays still, and plays once shown again. */
    @Test
    @Config(shadows = PlayerWithPlaybackParams.class)
    public void videoWallpaperHiddenBeforeItIsReadyWaitsUntilShown() throws Exception {
        // Preparation takes 500 ms, so it ends while the engine is hidden during the one-second
        // idle below.
        customVideo(RuntimeEnvironment.getApplication(), 500);
        startEngine("custom_video_wallpaper");
        VideoEffect video = (VideoEffect) engine.effects.get(0).effect;
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.player.isPlaying());
        engine.onVisibilityChanged(true);
        // No idle is run after becoming visible, so playback has to start during the visibility
        // call itself.
        assertTrue(video.player.isPlaying());
    }
}

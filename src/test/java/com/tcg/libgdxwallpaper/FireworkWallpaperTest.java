/*
 * Checks the firework screen. A tap on its root view starts the system's live wallpaper change
 * intent naming FireworkLiveWallpaper and unpacks firework data into the external files directory,
 * including particle configs libGDX can load and a sprite. The test then plays the system's part:
 * it grants the component permission, sets the component through WallpaperManager and creates the
 * service, whose engine and service point at each other. After that the screen reports the
 * wallpaper as applied, and a second tap only shows a toast and starts nothing.
 */
package com.tcg.libgdxwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.tcg.libgdxwallpaper.FireworkLiveWallpaper;
import com.tcg.libgdxwallpaper.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.toolbox.FireworkWallpaperEngine;

@RunWith(RobolectricTestRunner.class)
public class FireworkWallpaperTest {
    /** The firework screen asks the system for its wallpaper; the system's service makes the engine; a second tap only says it is set. */
    @Test
    public void fireworkScreenSetsTheFireworkWallpaper() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.rootView.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName component = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(FireworkLiveWallpaper.class.getName(), component.getClassName());
        // The check runs right after the tap returns, so the data has been unpacked by then.
        assertTrue(new File(screen.getExternalFilesDir(null), ".data/firework").isDirectory());
        // the renderer's particle configs (a libGDX effect with its emitter) and sprite are in the data folder
        File particles = new File(screen.getExternalFilesDir(null), ".data/firework/particle");
        for (String config : new String[]{"high_fire.p", "low_fire.p"}) {
            com.badlogic.gdx.graphics.g2d.ParticleEffect effect = new com.badlogic.gdx.graphics.g2d.ParticleEffect();
            // Each config is read as a libGDX particle file and must hold exactly one emitter.
            effect.loadEmitters(new com.badlogic.gdx.files.FileHandle(new File(particles, config)));
            assertEquals(1, effect.getEmitters().size);
        }
        assertTrue(new File(particles, "b1.png").isFile());

        // Granted before setWallpaperComponent, which needs this permission.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(component);
        FireworkLiveWallpaper service = Robolectric.buildService(FireworkLiveWallpaper.class).create().get();
        FireworkWallpaperEngine engine = (FireworkWallpaperEngine) service.onCreateEngine();
        assertSame(service, engine.wallpaper);
        assertSame(engine, service.engine);
        assertTrue(screen.isWallpaperApplied());

        screen.rootView.performClick();
        assertEquals("This wallpaper is already applied", ShadowToast.getTextOfLatestToast());
        // Null means no further activity was started by the second tap.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

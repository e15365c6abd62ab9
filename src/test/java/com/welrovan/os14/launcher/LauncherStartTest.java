/*
 * Checks how the launcher starts. The home intent must resolve to Launcher, and the application
 * must be LauncherApplication. A started launcher must be resumed with its drag layer, workspace
 * and hotseat in place. Under a plain Application it must close itself once its apps are bound,
 * and on its first start it must show terms that a Go tap hides for good.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void homeIntentStartsLauncherWithItsApplicationAndRootLayout() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // The resolution uses the app's own manifest, so it checks which activity answers the home
        // intent.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(home, 0);
        assertEquals(Launcher.class.getName(), info.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);

        // The launcher is started with the home intent itself, as the system would start it.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class, home).setup();
        Launcher launcher = controller.get();
        assertEquals(Lifecycle.State.RESUMED, launcher.getLifecycle().getCurrentState());
        assertNotNull(launcher.findViewById(R.id.drag_layer));
        assertNotNull(launcher.getWorkspace());
        assertNotNull(launcher.getHotseat());
        assertNotNull(LauncherApplication.getContext());
    }

    /** The app check runs once the launcher has bound its apps: under another application it closes the launcher. */
    @Test
    @Config(application = Application.class)
    public void appCheckClosesTheLauncherOutsideItsOwnApplication() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The check runs only after the apps are bound, which happens through the loader thread.
        // The main looper is therefore idled up to five times, stopping as soon as the launcher is
        // finishing.
        for (int i = 0; i < 5 && !launcher.isFinishing(); i++) FolderTest.idle();
        // The failure message reports whether the loader's worker thread is still alive. That
        // separates a load that never ended from a check that ran but did not close the launcher.
        assertTrue("the launcher stays open (loader thread alive: " + LauncherModel.sWorkerThread.isAlive() + ")", launcher.isFinishing());
    }

    /** The first start shows the terms over the launcher; their Go hides them, and they do not show again. */
    @Test
    public void firstStartShowsTheTermsUntilTheirGo() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        // After the first idle, the Go view inside mChayeLoadingLayout is shown.
        android.view.View go = launcher.mChayeLoadingLayout.findViewById(R.id.go);
        assertTrue(go.isShown());
        long t = android.os.SystemClock.uptimeMillis();
        // Go is driven by a lone ACTION_UP at (10, 10), with no ACTION_DOWN before it.
        go.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // One second of main looper time is run so that any delayed hide has finished.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(launcher.mChayeLoadingLayout.isShown());
        // A second launcher built afterwards has no mChayeLoadingLayout, so the Go tap is
        // remembered across starts.
        assertNull(Robolectric.buildActivity(Launcher.class).setup().get().mChayeLoadingLayout);
    }
}

/*
 * Tests the wallpaper wall in two ways. The first goes from the launcher's desktop chooser into
 * the guide, gives the image picker a generated PNG, waits for the background copy and checks the
 * listed file and count text. It then saves the 12-hour interval, checks that the set button's
 * live wallpaper change intent names a service the package manager resolves as a wallpaper
 * service, and removes the image again from the list. The second writes two PNGs of different
 * widths into the wall folder, runs the engine, and uses the shown bitmap's width to tell which
 * image is drawn before and after the 10-minute default interval.
 */
package com.midelor.wallpaperwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.midelor.wallpaperwall.WallpaperWallGuideActivity;
import com.midelor.wallpaperwall.service.WallpaperWallServices;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherSettingsRowsTest;
import com.welrovan.os14.launcher.SettingChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.colors.BackgroundExecutor;
import prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWallTest {
    /**
     * JUnit makes a new test instance for each test, so this is read once per test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a blank width×10 PNG, creating missing folders first; the width alone tells the
     * images apart later.
     */
    static File png(File file, int width) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The desktop chooser's wallpaper wall row opens the guide: its add tile opens the picker, a picked image is copied and listed, a tab saves the interval, the set button asks for the wall's service. */
    @Test
    public void pickedImageIsListedAndTheWallIsSet() throws Exception {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        SettingChooseActivity chooser = LauncherSettingsRowsTest.chooser(launcher);
        chooser.findViewById(com.welrovan.os14.launcher.R.id.select_wallpaper_wall).performClick();
        // The chooser's result code is sent back with no data, as the launcher would get it when
        // the chooser closes.
        shadowOf(launcher).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), null);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperWallGuideActivity.class.getName(), opened.getComponent().getClassName());
        WallpaperWallGuideActivity guide = Robolectric.buildActivity(WallpaperWallGuideActivity.class, opened).setup().get();
        assertEquals("Every 12 hours", guide.binding.halfDayTab.getText().toString());
        RecyclerView list = guide.binding.imageList;
        // The first list item is the add tile, which opens the image picker.
        list.getChildAt(0).findViewById(com.welrovan.os14.launcher.R.id.image_view).performClick();
        Intent picker = shadowOf(guide).getNextStartedActivityForResult().intent;
        Uri picked = Uri.fromFile(png(new File(app.getCacheDir(), "photo.png"), 20));
        Intent result = new Intent();
        // The pick is passed as ClipData, the form used when several items may be chosen, not as
        // the intent's data.
        result.setClipData(ClipData.newRawUri("", picked));
        shadowOf(guide).receiveResult(picker, Activity.RESULT_OK, result);
        // Waits for an empty task on the same background executor; the test counts on it running
        // after the copy queued by the result, and the idle then runs the main-thread update.
        BackgroundExecutor.INSTANCE.getExecutor().submit(() -> { }).get();
        idle();
        assertEquals(1, guide.imageFiles.size());
        File copy = new File(guide.imageFiles.get(0));
        // The copy goes into the "wallpaper_wall" folder of the external files directory, the same
        // folder the engine test fills.
        assertEquals(new File(app.getExternalFilesDir(null), "wallpaper_wall"), copy.getParentFile());
        assertEquals("Pictures: 1", guide.binding.imageCountText.getText().toString());

        guide.binding.halfDayTab.performClick();
        // 12 × 60 × 60 × 1000 = 43,200,000 ms.
        assertEquals(12 * 60 * 60 * 1000L, PreferenceHelper.getInstance(app).getSharedPreferences("wallpaper_wall_prefs").getLong("interval_times", 0));
        // The guide opened again shows the saved interval's tab.
        assertEquals(1, Robolectric.buildActivity(WallpaperWallGuideActivity.class).setup().get().selectedFrequency);

        guide.binding.selectImagesButton.performClick();
        Intent set = shadowOf(guide).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", set.getAction());
        ComponentName service = set.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(WallpaperWallServices.class.getName(), service.getClassName());
        // The service only resolves if it is declared with the wallpaper service action, so the
        // change intent points at an installed wallpaper.
        assertTrue(app.getPackageManager().queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0)
                .stream().anyMatch(r -> r.serviceInfo.name.equals(service.getClassName())));

        // An exact 1000×200 layout after the scroll creates the holder at position 1, the added
        // image, whose container click removes it from the list and deletes the copied file.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.welrovan.os14.launcher.R.id.container).performClick();
        assertTrue(guide.imageFiles.isEmpty());
        assertFalse(copy.exists());
    }

    /** The engine shows the first picture, and the second once the interval (10 minutes unless the guide saved one) is over. */
    @Test
    public void engineShowsTheNextImageAfterTheInterval() throws Exception {
        File dir = new File(app.getExternalFilesDir(null), "wallpaper_wall");
        png(new File(dir, "wallpaper_image_1.png"), 20);
        // Widths 20 and 30 mark the first and second image in the shown bitmap.
        png(new File(dir, "wallpaper_image_2.png"), 30);
        WallpaperWallServices.WallEngine engine = (WallpaperWallServices.WallEngine)
                Robolectric.buildService(WallpaperWallServices.class).create().get().onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 300, 600);
        engine.onVisibilityChanged(true);
        assertEquals(20, engine.getBitmap().getWidth());
        // At 9 minutes the first image still shows; one more minute reaches 10 minutes and the
        // second is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(20, engine.getBitmap().getWidth());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(30, engine.getBitmap().getWidth());
        engine.onDestroy();
    }
}

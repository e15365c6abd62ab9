/*
 * Feeds a one-colour pack through IconPackManager twice and reads what the icon cache picks up
 * after each round. While the manager is in preview mode, the first apply leaves the cache's
 * colour scheme null; with preview cleared, the second apply calls the callback's onSuccess and
 * the cache's scheme then holds the pack's first primary colour. The cache's updateColorAdapter
 * runs after each apply, before the scheme is read.
 */
package com.welrovan.os14.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.adapter.IconPackManager;
import app.layout.base.LoadCallback;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A colour icon pack chosen in the picker: previewed first, then applied to the launcher's icon cache. */
@RunWith(RobolectricTestRunner.class)
public class IconPackApplyTest {
    @Test
    public void appliedPackColoursReachTheLaunchersIconCache() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ColorCustomInfo> fg = new ArrayList<>(Collections.singletonList(new ColorCustomInfo("color_normal", new int[]{0xff1a73e8})));
        List<ColorCustomOption> pack = Collections.singletonList(new ColorCustomOption(fg, new ArrayList<>(), "Blue"));
        // A one-element array so the anonymous callback can set a flag that the test reads
        // afterwards.
        boolean[] done = {false};
        LoadCallback callback = new LoadCallback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onError(Throwable t) { }
        };
        IconPackManager manager = IconPackManager.getInstance(app);
        IconCache cache = LauncherAppState.getInstance(app).getIconCache();

        manager.applyOptions(pack, callback);
        cache.updateColorAdapter();
        assertNull(cache.getColorScheme());

        // Clearing the public preview field is what makes the next apply reach the cache rather
        // than stay a preview.
        manager.preview = false;
        manager.applyOptions(pack, callback);
        cache.updateColorAdapter();
        assertTrue(done[0]);
        // The colour put into fg above comes back as the first value of the scheme's first primary
        // colour entry.
        assertEquals(0xff1a73e8, ((ColorCustomInfo) cache.getColorScheme().primaryColors.get(0)).colors[0]);
    }
}

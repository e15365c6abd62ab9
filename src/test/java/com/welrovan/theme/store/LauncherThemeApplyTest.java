/*
 * Robolectric tests that theme and icon pack changes reach a running Launcher's IconCache and
 * rebind its desktop. start registers MAIL as a launchable activity, builds the Launcher and idles
 * until MAIL's desktop icon is bound. mailIcon finds that icon's view among the workspace
 * containers. Each test applies a change, calls idle, and compares the icon view before and after.
 * A new view instance means the desktop was bound again; the same instance means nothing was
 * rebound.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import app.adapter.IconPackManager;
import app.layout.base.LoadCallback;

import com.android.customization.model.color.ColorCustomOption;
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo;
import com.welrovan.os14.launcher.BubbleTextView;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.ShortcutAndWidgetContainer;
import com.welrovan.theme.ThemeUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A theme applied in the store, or an icon pack applied in the picker, reaches the started launcher's icons. */
@RunWith(RobolectricTestRunner.class)
public class LauncherThemeApplyTest {
    private static final ComponentName MAIL = new ComponentName("com.example.mail", "com.example.mail.Main");
    private final Application app = RuntimeEnvironment.getApplication();

    /** The broadcast is delivered on the main thread, then the loader it starts runs and binds. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        // idleFor advances the clock by one second, so main-thread tasks posted with a delay, such
        // as the binds the loader posts back, also run; a plain idle would leave them pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Launcher start() {
        // The ACTION_MAIN plus CATEGORY_LAUNCHER filter is what makes MAIL appear as a launchable
        // app. It must be registered before the Launcher is built, or its first load would miss
        // MAIL.
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(MAIL);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(MAIL, launchable);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        return launcher;
    }

    /** The desktop icon of MAIL. */
    private static View mailIcon(Launcher launcher) {
        // Walks every shortcut container of the workspace and returns the first BubbleTextView
        // whose ShortcutInfo tag names MAIL. It returns null when MAIL is not bound, which the
        // tests assert against.
        for (ShortcutAndWidgetContainer c : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < c.getChildCount(); i++) {
                View v = c.getChildAt(i);
                if (v instanceof BubbleTextView && v.getTag() instanceof com.welrovan.os14.launcher.ShortcutInfo
                        && MAIL.equals(((com.welrovan.os14.launcher.ShortcutInfo) v.getTag()).componentName)) return v;
            }
        }
        return null;
    }

    /** What the store's apply (ThemeApplyActivity) stores and broadcasts for a theme. */
    private void applyTheme(String action, String pkg) {
        // Stores the package and name before broadcasting, the way the store does, so a receiver
        // that reads the stored values sees this theme.
        ThemeUtils.setAppliedThemePackage(app, pkg);
        ThemeUtils.setAppliedThemeName(app, "Neon");
        // setPackage confines the broadcast to this app's receivers. The action string then
        // decides whether the launcher reacts at all.
        app.sendBroadcast(new Intent(action).putExtra("EXTRA_THEME_FILE_NAME", "Neon").putExtra("EXTRA_THEME_PKG", pkg)
                .putExtra("EXTRA_THEME_NAME", "Neon").setPackage(app.getPackageName()));
        idle();
    }

    @Test
    public void storeThemeBecomesTheIconCachesThemeAndTheDesktopIsBoundAgain() {
        Launcher launcher = start();
        View before = mailIcon(launcher);
        assertNotNull(before);
        // the store's Apply of a downloaded theme
        model.ThemeItem neon = new model.ThemeItem();
        neon.name = "Neon";
        neon.packageName = "com.welrovan.theme.Neon";
        neon.zipUrl = "https://files.example/themes/Neon.zip";
        neon.isZipTheme = true;
        neon.previewImage = "https://files.example/themes/Neon.jpg";
        com.welrovan.theme.store.ThemeApplyActivity apply = Robolectric.buildActivity(com.welrovan.theme.store.ThemeApplyActivity.class,
                new Intent(app, com.welrovan.theme.store.ThemeApplyActivity.class).putExtra("theme_data", neon)).setup().get();
        // Clicking the button runs the store's own apply path. idle then delivers its broadcast
        // and lets the launcher rebind.
        apply.applyButton.performClick();
        idle();
        assertEquals("com.welrovan.theme.Neon", LauncherAppState.getInstance(app).getIconCache().mThemePkgName);
        View after = mailIcon(launcher);
        assertNotNull(after);
        // A different view instance shows that the desktop icons were rebuilt, not only that the
        // cache field changed.
        assertNotSame(before, after);
    }

    @Test
    public void themeForAnotherPackageChangesNothing() {
        Launcher launcher = start();
        IconCache cache = LauncherAppState.getInstance(app).getIconCache();
        String theme = cache.mThemePkgName;
        View before = mailIcon(launcher);
        // This apply action belongs to another launcher, so the cache keeps its theme, and
        // assertSame proves the icon view was not rebound.
        applyTheme("com.other.launcher.ACTION_APPLY_THEME", "com.welrovan.theme.neon");
        assertEquals(theme, cache.mThemePkgName);
        assertSame(before, mailIcon(launcher));
    }

    @Test
    public void iconPackAppliedInThePickerReachesTheIconCache() throws ReflectiveOperationException {
        Launcher launcher = start();
        IconCache cache = LauncherAppState.getInstance(app).getIconCache();
        // The scheme is null before any pack is applied, so the non-null scheme read at the end
        // comes from this test.
        assertNull(cache.getColorScheme());
        View before = mailIcon(launcher);
        // the picker's Apply: the pack's colours are stored, then apply_icon_pack is sent
        ArrayList<ColorCustomInfo> fg = new ArrayList<>(Collections.singletonList(new ColorCustomInfo("color_normal", new int[]{0xff1a73e8})));
        // the process-wide manager may still hold an earlier test's application
        java.lang.reflect.Field instance = IconPackManager.class.getDeclaredField("instance");
        // Clearing the private static singleton by reflection makes getInstance create a manager
        // bound to this test's application.
        instance.setAccessible(true);
        instance.set(null, null);
        IconPackManager manager = IconPackManager.getInstance(app);
        // preview is set to false before applyOptions is called. The callback ignores both success
        // and error, so the outcome is checked only through the cache.
        manager.preview = false;
        manager.applyOptions(Collections.singletonList(new ColorCustomOption(fg, new ArrayList<>(), "Blue")), new LoadCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(Throwable t) { }
        });
        // The broadcast names the pack applied above. After idle, the cache's first primary colour
        // must equal 0xff1a73e8, the single colour given in fg.
        app.sendBroadcast(new Intent("apply_icon_pack").setPackage(app.getPackageName()).putExtra("extra_icon_pack", "Blue"));
        idle();
        assertEquals(0xff1a73e8, ((ColorCustomInfo) cache.getColorScheme().primaryColors.get(0)).colors[0]);
        assertNotSame(before, mailIcon(launcher));
    }
}

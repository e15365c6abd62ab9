/*
 * Drives the dock (Hotseat) through a loaded launcher whose dock holds a fake phone app. The
 * shared helpers start the launcher, and idle drains the model's worker looper and then the main
 * looper. The tests check four things: the optional search bar's position and search button; the
 * dock background and name rows changed in settings; that turning names off leaves no drawn shadow
 * pixels; and that a swipe up on a dock icon starts the app stored by its gesture dialog. Settings
 * taps go through helpers in other test classes, and pause().resume() makes the launcher reapply
 * changed preferences.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.DockGesturesInfo;
import com.welrovan.os14.launcher.Hotseat;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.SearchDrawable;
import com.welrovan.os14.launcher.setting.dock.DockBgSettingActivity;
import com.welrovan.os14.launcher.setting.dock.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The dock: the Hotseat with its search bar (when the setting is on) and the swipe gestures of its icons. */
@RunWith(RobolectricTestRunner.class)
public class HotseatTest {
    static void idle() {
        // The worker looper is drained first so that results it posts to the main looper are still
        // run by the main idle that follows.
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The launcher, loaded, with a phone app installed and chosen for the dock; searchBar: the dock search bar setting. */
    static Launcher start(boolean searchBar) {
        return launch(searchBar).get();
    }

    /** start's launcher, by its controller (to leave the desktop and come back). */
    static ActivityController<Launcher> launch(boolean searchBar) {
        // The dock preference stores the app as "package;class", and the component gets a
        // MAIN/LAUNCHER filter so it counts as launchable.
        ComponentName phone = new ComponentName("com.example.phone", "com.example.phone.Main");
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(phone);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(phone, launchable);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_notification_dock_default_phone_com", phone.getPackageName() + ";" + phone.getClassName())
                .putBoolean("pref_show_search_bar", searchBar).commit();
        // setup() runs create, start and resume; the idle afterwards lets the model's load finish
        // before callers inspect views.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return home;
    }

    @Test
    public void dockSearchBarShowsItsBoxAndItsSearchButtonOpensSearch() {
        Launcher launcher = start(true);
        View box = launcher.getDragLayer().findViewById(R.id.search_box_input);
        assertTrue(box.isShown());
        assertTrue(box.getBackground() instanceof SearchDrawable);
        View icon = launcher.getHotseat().getLayout().getShortcutsAndWidgets().getChildAt(0);
        int[] boxAt = new int[2], iconAt = new int[2];
        box.getLocationInWindow(boxAt);
        icon.getLocationInWindow(iconAt);
        // Window coordinates are compared, so the bar's top must be at or under the bottom edge of
        // the first dock icon; the height check keeps an unlaid-out icon from passing trivially.
        assertTrue(icon.getHeight() > 0 && boxAt[1] >= iconAt[1] + icon.getHeight()); // the bar sits below the dock's icons
        launcher.findViewById(R.id.search_button_container).performClick();
        assertEquals(new ComponentName(launcher, SearchActivity.class), shadowOf(launcher).getNextStartedActivity().getComponent());
    }

    @Test
    public void dockTakesItsBackgroundAndNameRowsBackOnTheDesktop() {
        FolderTest.install(FolderTest.MAIL); // a desktop page to long-press for the settings
        ActivityController<Launcher> home = launch(false);
        Hotseat dock = home.get().getHotseat();
        TextView icon = (TextView) dock.getLayout().getShortcutsAndWidgets().getChildAt(0);
        // With dock names off the label is kept but drawn in a transparent colour, which is what
        // this first check relies on.
        assertEquals(Color.TRANSPARENT, icon.getCurrentTextColor());
        LauncherSetting setting = LauncherSettingsRowsTest.settings(home.get());
        PreferenceScreen dockRows = (PreferenceScreen) setting.findPreference("dock");
        LauncherSettingsRowsTest.tap(setting, dockRows, "pref_dock_bg");
        DockBgSettingActivity background = LauncherSettingsRowsTest.open(DockBgSettingActivity.class, setting);
        LauncherSettingsRowsTest.tap(background, "pref_dock_bg_shape");
        idle(); // the list shows
        // Item index 2 of the shape list is taken to be rounded ends, which the 50 px corner
        // radius check later confirms.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2); // rounded ends
        idle();
        LauncherSettingsRowsTest.tap(background, "pref_dock_bg_color");
        int colour = DrawerSettingsTest.chooseColour(0xFF336699);
        LauncherSettingsRowsTest.tap(background, "pref_dock_bg_alpha");
        AlertDialog transparency = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) transparency.findViewById(R.id.seekBar)).setProgress(20);
        transparency.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        home.pause().resume(); // back on the desktop: the dock is drawn as chosen
        ShapeDrawable drawn = (ShapeDrawable) dock.getBackground();
        // The drawable is given explicit 400 x 100 bounds and drawn once so its corner radius is
        // computed; 50 is half of the 100 px height, which is what fully rounded ends give.
        drawn.setBounds(0, 0, 400, 100);
        drawn.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(50f, drawn.getCornerRadius(), 0.01f);
        assertEquals(colour, drawn.getColor().getDefaultColor());
        // 204 is 80% of 255, so progress 20 means 20% transparent.
        assertEquals(204, drawn.getAlpha()); // 20% transparent

        // Tapping the enable row again turns the background off, and tapping the label row turns
        // names on; both take effect at the next pause/resume.
        LauncherSettingsRowsTest.tap(background, "pref_dock_bg_enable");
        LauncherSettingsRowsTest.tap(setting, dockRows, "pref_show_dock_app_label");
        home.pause().resume(); // the background goes and the names show
        assertNull(dock.getBackground());
        assertTrue(icon.getText().length() > 0 && icon.getCurrentTextColor() != Color.TRANSPARENT);
        idle();
    }

    /** The pixels of the dock icon's name area that are dark (its text is white, its shadow black). */
    static int darkNamePixels(View icon) {
        // The bitmap is the icon's own size, so everything the icon draws inside its bounds is
        // captured.
        Bitmap drawn = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.translate(-icon.getScrollX(), -icon.getScrollY()); // as its parent draws it: a centred one-line text scrolls
        icon.draw(canvas);
        int dark = 0;
        // Scanning starts at the compound padding top, below the icon picture, so only the name
        // area is counted; a pixel counts as dark when it is not fully transparent and its red
        // channel is under 128, which white text never is.
        for (int y = ((TextView) icon).getCompoundPaddingTop(); y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 0 && Color.red(drawn.getPixel(x, y)) < 128) dark++;
            }
        }
        return dark;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dockNamesTurnedOffDrawNoShadow() {
        FolderTest.install(FolderTest.MAIL); // a desktop page to long-press for the settings
        ActivityController<Launcher> home = launch(false);
        View icon = home.get().getHotseat().getLayout().getShortcutsAndWidgets().getChildAt(0);
        LauncherSetting setting = LauncherSettingsRowsTest.settings(home.get());
        PreferenceScreen dockRows = (PreferenceScreen) setting.findPreference("dock");
        // The first tap turns names on and the second tap below turns them off again, each applied
        // by pause/resume.
        LauncherSettingsRowsTest.tap(setting, dockRows, "pref_show_dock_app_label");
        home.pause().resume(); // the names show, with their shadow
        assertTrue(darkNamePixels(icon) > 0);

        LauncherSettingsRowsTest.tap(setting, dockRows, "pref_show_dock_app_label");
        home.pause().resume(); // the names are off: nothing of them is drawn
        assertEquals(0, darkNamePixels(icon));
        idle();
    }

    @Test
    public void swipeUpOnDockIconStartsTheAppItsGestureDialogStored() {
        Launcher launcher = start(false);
        Hotseat hotseat = launcher.getHotseat();
        View icon = hotseat.getLayout().getShortcutsAndWidgets().getChildAt(0);
        DockGesturesInfo gestures = new DockGesturesInfo(launcher, (ItemInfo) icon.getTag());
        // The dialog is shown before its fields are set, so the positive button saves the values
        // assigned here rather than the spinner defaults.
        gestures.showDockGesturesDialog();
        gestures.upSpinnerSwitch = 6; // "open an app", as the app chooser leaves it
        // The stored app uses the form "package;class;label".
        gestures.upLauncherApp = "com.example.camera;com.example.camera.Main;Camera";
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The loop adds each ancestor's left and top up to the hotseat, turning the icon-local
        // point into hotseat coordinates for dispatchTouchEvent.
        int x = icon.getWidth() - 2, y = icon.getHeight() / 2; // near its right edge: past the page's side padding
        for (View v = icon; v != hotseat; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        hotseat.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of 30 px each and a final UP 150 px above the start, 10 ms apart, form a
        // quick upward swipe at a fixed x.
        for (int i = 1; i <= 5; i++) {
            int action = i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            hotseat.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, x, y - 30 * i, 0));
        }
        assertEquals(new ComponentName("com.example.camera", "com.example.camera.Main"),
                shadowOf(launcher).getNextStartedActivity().getComponent());
    }
}

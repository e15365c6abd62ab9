/*
 * Drives the drawer and folder settings screens through their rows and dialogs under Robolectric,
 * then opens the drawer or a folder and checks that the views took the chosen value. The values
 * covered are the page-turn fade, the opening zoom, background and label colours, icon and label
 * scale, the letter bar, folder label sizes and drawer folders. A row is reached by tapping it on
 * the launcher's settings and opening the activity that tap started. A dialog's value is applied
 * by clicking its positive button and then idling the loopers. Drawer-folder tests buy the
 * feature, pick apps in the chooser and then build a fresh launcher, so the folder is read back
 * from saved state.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app drawer's and the folders' settings rows, changed on their screens and read on the drawer or the folder. */
@RunWith(RobolectricTestRunner.class)
public class DrawerSettingsTest {
    /** The drawer settings, reached from a long-press on the launcher's desktop. */
    static ABCDrawerPrefActivity drawerSettings(Launcher launcher) {
        // Goes through the launcher's own settings screen: its drawer row starts the drawer
        // settings activity, which is then built from the intent that tap started.
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);
        LauncherSettingsRowsTest.tap(setting, "pref_drawer");
        return LauncherSettingsRowsTest.open(ABCDrawerPrefActivity.class, setting);
    }

    static AppsCustomizeTabHost openDrawer(Launcher launcher) {
        FolderTest.idle(); // the dialog's button has acted
        // The drawer is shown only after the pending work has run, so it is built with the
        // settings just saved.
        launcher.showAllApps(false, true);
        // A second idle lets the drawer finish showing before its views are read.
        FolderTest.idle();
        return launcher.getAppsCustomizeTabHost();
    }

    /** Sets the open colour picker to colour and confirms it; the colour it confirmed. */
    public static int chooseColour(int colour) {
        // The picker must already be open: the latest dialog is taken to be the colour picker, and
        // the cast fails if it is another kind.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is the first child of the dialog's custom frame.
        ColorPickerLayout picker = (ColorPickerLayout) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        picker.setColor(colour);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FolderTest.idle();
        // Returns the picker's own value after the click rather than the argument, so callers
        // compare against the colour that was actually confirmed.
        return picker.getColor();
    }

    /** The first app's label in the open drawer: in the A–Z list, or on the first page in pages mode. */
    static TextView firstLabel(AppsCustomizeTabHost host, boolean pages) {
        // Pages mode reads the first child of page 0's cell container.
        if (pages) return (TextView) ((CellLayout) host.mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets().getChildAt(0);
        // List mode reads the recycler's second child, not its first, and then the label view
        // inside that row.
        return host.mAppListView.getRecyclerView().getChildAt(1).findViewById(R.id.id_7f0a0a36);
    }

    @Test
    public void pagesTurnWithTheChosenTransitionEffect() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        ABCDrawerPrefActivity drawer = drawerSettings(launcher);
        // Switches to pages first: the transition effect applies when pages turn.
        LauncherSettingsRowsTest.pick(drawer, "pref_drawer_slide_orientation", 1); // Pages
        LauncherSettingsRowsTest.pick(drawer, "pref_drawer_transition_effect", 1); // Fade
        AppsCustomizePagedView pane = openDrawer(launcher).mAppsCustomizePane;
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to x 100 in two moves scrolls the pane forward, so scrollX
        // turns positive.
        pane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 240, 200, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        assertTrue(pane.getScrollX() > 0);
        // With Fade, page 0's alpha follows 1 − scrollX / width; for example, scrollX 120 on a
        // 480-wide pane gives 0.75.
        assertEquals(1f - pane.getScrollX() / (float) pane.getWidth(), pane.getPageAt(0).getAlpha(), 0.01f);
        assertTrue(pane.getPageAt(0).getAlpha() < 1f);
    }

    @Test
    public void drawerOpensWithTheChosenAnimation() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        LauncherSettingsRowsTest.pick(drawerSettings(launcher), "pref_drawer_transition_animation", 2); // Zoom
        // The drawer has to open by a gesture for the chosen opening animation to run.
        SettingData.setGuestureAction(launcher, "pref_guesture_swipe_up", "4"); // a swipe up opens the drawer
        LauncherSettingsRowsTest.swipe(launcher.getWorkspace(), 150, 400, 150, 100);
        AppsCustomizeTabHost host = launcher.getAppsCustomizeTabHost();
        // Straight after the swipe the Zoom animation is at its start values: scale 0.8 and fully
        // transparent.
        assertEquals(0.8f, host.getScaleX(), 0.001f);
        assertEquals(0f, host.getAlpha(), 0.001f);
        // Running the main looper plays the animation to its end, where scale and alpha are both
        // 1.
        FolderTest.idle();
        assertEquals(1f, host.getScaleX(), 0.001f);
        assertEquals(1f, host.getAlpha(), 0.001f);
    }

    @Test
    public void drawerTakesTheCustomBackgroundColour() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        LauncherSettingsRowsTest.pick(drawerSettings(launcher), "pref_drawer_bg_color_style", 5); // Custom: its picker opens
        // Choosing the Custom style opens its picker at once, so the colour is set without another
        // tap.
        int background = chooseColour(0xFF000066);
        // The drawer's background must be a plain ColorDrawable holding the confirmed colour; the
        // cast fails otherwise.
        assertEquals(background, ((ColorDrawable) openDrawer(launcher).getBackground()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void labelColourRowOpensItsPickerAndTheDrawerLabelsTakeTheColour() throws Exception {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        ABCDrawerPrefActivity drawer = drawerSettings(launcher);
        // The background is set to Custom before the label colour is chosen.
        LauncherSettingsRowsTest.pick(drawer, "pref_drawer_bg_color_style", 5);
        chooseColour(0xFF000066);
        LauncherSettingsRowsTest.tap(drawer, "pref_drawer_icon_label_color");
        int label = chooseColour(0xFFFFFF00);
        // List mode is checked first, then pages mode, with the same confirmed colour.
        assertEquals(label, firstLabel(openDrawer(launcher), false).getCurrentTextColor());

        LauncherSettingsRowsTest.pick(drawer, "pref_drawer_slide_orientation", 1); // Pages
        AppsCustomizeTabHost host = openDrawer(launcher);
        assertEquals(label, firstLabel(host, true).getCurrentTextColor());
        // The pane is drawn with real graphics to a bitmap the size of the host.
        Bitmap drawn = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(drawn));
        // No assertion is made on the picture; it is written as a PNG under target so the colours
        // can be looked at.
        try (FileOutputStream out = new FileOutputStream("target/drawer-custom-colours.png")) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void drawerIconsTakeTheIconScale() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        LauncherSettingsRowsTest.tap(drawerSettings(launcher), "pref_drawer_icon_scale");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.pref_drawer_icon_scale_dialog_scale)).setProgress(80); // 120%
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppsCustomizeTabHost host = openDrawer(launcher);
        View listIcon = host.mAppListView.getRecyclerView().getChildAt(1).findViewById(R.id.id_7f0a0466);
        // The list icon's width is 40 dp scaled by 1.2, with 1 px of slack for rounding; at
        // density 2 that is 96 px.
        assertEquals(Math.round(40 * 1.2f * launcher.getResources().getDisplayMetrics().density), listIcon.getWidth(), 1);
        // Switches the open drawer to pages mode, whose icons are checked next.
        host.showAppList(false);
        BubbleTextView icon = (BubbleTextView) firstLabel(host, true);
        // On pages the icon's drawable bounds are the device icon size times 1.2, truncated to
        // int.
        assertEquals((int) (launcher.getDeviceProfile().iconSizePx * 1.2f), icon.getIcon().getBounds().width());
    }

    @Test
    public void drawerLabelsTakeTheLabelSize() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        ABCDrawerPrefActivity drawer = drawerSettings(launcher);
        LauncherSettingsRowsTest.tap(drawer, "pref_drawer_text_size");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(100); // 140%
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FolderTest.idle();
        assertEquals("140%", drawer.findPreference("pref_drawer_text_size").getSummary().toString());
        AppsCustomizeTabHost host = openDrawer(launcher);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, launcher.getResources().getDisplayMetrics());
        // The list label's base is 16 sp, so 140% gives 22.4 sp converted to pixels, within half a
        // pixel.
        assertEquals(16 * 1.4f * sp, firstLabel(host, false).getTextSize(), 0.5f);
        host.showAppList(false);
        // Page labels scale the device profile's icon text size instead of a fixed sp value.
        assertEquals(launcher.getDeviceProfile().iconTextSizePx * 1.4f, firstLabel(host, true).getTextSize(), 0.5f);
    }

    @Test
    public void quickLetterBarGoesWhenItsRowIsUnchecked() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        // A single tap on the checkbox row unchecks it.
        LauncherSettingsRowsTest.tap(drawerSettings(launcher), "pref_drawer_enable_quick_A_Z_bar");
        // The letter bar is the list view's second child; unchecking the row makes it GONE rather
        // than INVISIBLE.
        assertEquals(View.GONE, openDrawer(launcher).mAppListView.getChildAt(1).getVisibility());
    }

    @Test
    public void folderLabelsTakeTheFolderLabelSize() {
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);
        // The folder settings are a nested screen inside the launcher settings, so its row is
        // opened before the size row inside it is tapped.
        LauncherSettingsRowsTest.tap(setting, "folder");
        LauncherSettingsRowsTest.tap(setting, (PreferenceScreen) setting.findPreference("folder"), "pref_folder_text_size");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(70);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FolderTest.idle();
        assertTrue(LauncherSetting.mRestartLauncher); // the launcher starts again with it when the settings close
        // The flag is static, so it is cleared here or it would carry into later tests.
        LauncherSetting.mRestartLauncher = false;
        Folder folder = DrawerScreensTest.openFolderWith(launcher, FolderTest.MAIL);
        // Both the folder icon's name and the apps inside use 0.7 × the device icon text size.
        float label = launcher.getDeviceProfile().iconTextSizePx * 0.7f;
        assertEquals(label, folder.mFolderIcon.mFolderName.getTextSize(), 0.5f);
        assertEquals(label, ((TextView) folder.mContent.getItemAt(0)).getTextSize(), 0.5f);
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, launcher.getResources().getDisplayMetrics());
        // The open folder's title starts from 22 sp, so 70% gives 15.4 sp in pixels.
        assertEquals(22 * 0.7f * sp, folder.mFolderName.getTextSize(), 0.5f);
    }

    /** Drawer folders (prime): unpaid, the row opens the prime screen; bought, two apps picked become one folder on the drawer's pages in place of their icons, which opens as a desktop folder does, also after a restart. */
    @Test
    public void pickedAppsBecomeADrawerFolderThatOpensAfterARestart() {
        FolderTest.install(FolderTest.MAPS, AppDrawerTest.NOTES);
        Launcher launcher = LauncherSettingsRowsTest.launcher();
        ABCDrawerPrefActivity drawer = drawerSettings(launcher);
        LauncherSettingsRowsTest.tap(drawer, "pref_drawer_folders");
        // Before the purchase, tapping the drawer-folders row starts the prime features screen
        // instead of the app chooser.
        assertEquals(ABCPrimeFeaturesPrefActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        // From here on the launcher built by makeDrawerFolder is used, and the first one is left
        // as it was.
        Launcher again = makeDrawerFolder(launcher);
        ShortcutAndWidgetContainer page = ((CellLayout) openDrawer(again).mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets();
        assertEquals(2, page.getChildCount()); // the folder where Mail stood, then Notes
        FolderIcon folderIcon = (FolderIcon) page.getChildAt(0);
        assertEquals("Notes", ((TextView) page.getChildAt(1)).getText().toString());
        folderIcon.performClick();
        FolderTest.idle();
        assertTrue(folderIcon.mFolder.isOpen());
        // The folder opens inside the new launcher's drag layer, as a desktop folder does.
        assertSame(again.getDragLayer(), folderIcon.mFolder.getParent());
        List<String> apps = new ArrayList<>();
        for (View item : folderIcon.mFolder.getItemsInReadingOrder()) apps.add(((TextView) item).getText().toString());
        // The folder keeps Mail ahead of Maps in reading order.
        assertEquals(Arrays.asList("Mail", "Maps"), apps);
    }

    /** A drawer folder long-pressed and lifted in place (to reach its menu, which offers no Ungroup) stays on the drawer's pages, also after a restart. */
    @Test
    public void drawerFolderLongPressedAndLiftedStaysInTheDrawer() {
        FolderTest.install(FolderTest.MAPS, AppDrawerTest.NOTES);
        Launcher launcher = makeDrawerFolder(LauncherSettingsRowsTest.launcher());
        ShortcutAndWidgetContainer page = ((CellLayout) openDrawer(launcher).mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets();
        FolderIcon folderIcon = (FolderIcon) page.getChildAt(0);
        // The folder's long-press menu must show; lifting in place leaves the folder where it
        // lies.
        QuickActionMenuTest.pressAndLift(launcher, folderIcon);
        assertTrue(launcher.getWorkspace().mQuickAction.isShowing());
        // The menu item with id 110 is absent from a drawer folder's menu.
        assertNull(launcher.getWorkspace().mQuickAction.getContentView().findViewById(110)); // no Ungroup: it lies in the drawer
        assertSame(page, folderIcon.getParent());
        // No view on the desktop carries the folder's title, so it was not copied there.
        assertTrue(EditTrayTest.tagged(launcher.getWorkspace(), String.valueOf(folderIcon.getFolderInfo().title)).isEmpty());

        // A fresh launcher reloads the saved items; the folder must come back still in the drawer
        // container.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        page = ((CellLayout) openDrawer(again).mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets();
        assertEquals(LauncherSettings.Favorites.CONTAINER_DRAWER, ((FolderIcon) page.getChildAt(0)).getFolderInfo().container);
        assertTrue(EditTrayTest.tagged(again.getWorkspace(), String.valueOf(folderIcon.getFolderInfo().title)).isEmpty());
    }

    /** An app dragged out of an open drawer folder leaves it at once: the drawer shows it among its own apps, and the folder opened again holds the other app alone. */
    @Test
    public void appDraggedOutOfAnOpenDrawerFolderLeavesIt() {
        FolderTest.install(FolderTest.MAPS, AppDrawerTest.NOTES);
        Launcher launcher = makeDrawerFolder(LauncherSettingsRowsTest.launcher());
        AppsCustomizePagedView pane = openDrawer(launcher).mAppsCustomizePane;
        // A tap on the first cell, the folder, opens it.
        FolderTest.tap(launcher, ((CellLayout) pane.getPageAt(0)).getShortcutsAndWidgets().getChildAt(0));
        // The open folder's first item is Mail; it is lifted to start a drag.
        FolderTest.pickUp(launcher, launcher.getWorkspace().openFolder.mContent.getItemAt(0)); // Mail
        FolderTest.carryOutOfOpenFolder(launcher);
        ShortcutAndWidgetContainer page = ((CellLayout) pane.getPageAt(0)).getShortcutsAndWidgets();
        // The page shows the change straight away, without a restart: Mail in the first cell, then
        // the folder.
        assertEquals("Mail", ((TextView) page.getChildAt(0)).getText().toString()); // among the drawer's own apps again, before the folder of Maps
        // Reopening the folder shows Maps as its only app.
        assertEquals(List.of(FolderTest.MAPS), FolderTest.openedAgain(launcher, (FolderIcon) page.getChildAt(1)));
    }

    /** Mango added to an open drawer folder through its "+" leaves the drawer's own apps at once. */
    @Test
    public void appAddedThroughADrawerFoldersPlusLeavesTheDrawersOwnApps() {
        Launcher launcher = openDrawerFolder(MANGO);
        addThroughPlus(launcher, MANGO);
        ShortcutAndWidgetContainer page = ((CellLayout) launcher.getAppsCustomizeTabHost().mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets();
        // A single child left on the page shows Mango was taken off the drawer's own apps when it
        // joined the folder.
        assertEquals(1, page.getChildCount()); // the folder alone
        // The open folder lists the two apps it was made of, then Mango last.
        assertEquals(List.of(FolderTest.MAIL, FolderTest.MAPS, MANGO), shownIn(launcher.getWorkspace().openFolder));
    }

    /** After Mail is dragged out of an open drawer folder, Quince added through its "+" shows in the still-open folder. */
    @Test
    public void appAddedThroughPlusAfterADragOutShowsInTheOpenDrawerFolder() {
        Launcher launcher = openDrawerFolder(QUINCE);
        Folder open = launcher.getWorkspace().openFolder;
        // Mail leaves by a drag before the "+" is used, while the folder stays open.
        FolderTest.pickUp(launcher, open.mContent.getItemAt(0)); // Mail
        FolderTest.carryOutOfOpenFolder(launcher);
        addThroughPlus(launcher, QUINCE);
        // The same folder instance is still open after the add, so the add did not reopen or
        // replace it.
        assertSame(open, launcher.getWorkspace().openFolder);
        assertEquals(List.of(FolderTest.MAPS, QUINCE), shownIn(open));
    }

    /**
     * Component names for extra apps that only the "+" tests install.
     */
    static final ComponentName MANGO = new ComponentName("com.example.mango", "com.example.mango.Main");
    static final ComponentName QUINCE = new ComponentName("com.example.quince", "com.example.quince.Main");

    /** The launcher with the drawer folder of Mail and Maps (makeDrawerFolder) and app beside it, the folder opened by a tap in the drawer. */
    private static Launcher openDrawerFolder(ComponentName app) {
        // Maps and app are installed before the launcher starts, so the chooser can list them.
        FolderTest.install(FolderTest.MAPS, app);
        Launcher launcher = makeDrawerFolder(LauncherSettingsRowsTest.launcher());
        // Opens the drawer and taps the first cell on page 0, where the folder stands.
        FolderTest.tap(launcher, ((CellLayout) openDrawer(launcher).mAppsCustomizePane.getPageAt(0)).getShortcutsAndWidgets().getChildAt(0));
        return launcher;
    }

    /** Taps the open folder's "+", ticks app in the chooser and taps Done. */
    private static void addThroughPlus(Launcher launcher, ComponentName app) {
        FolderTest.tap(launcher, launcher.getWorkspace().openFolder.findViewById(R.id.folder_add_apps));
        // The "+" tap must have started an activity; its intent is handed on to build the chooser.
        Intent asked = DrawerScreensTest.started(launcher);
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, asked).setup().get();
        int index = DrawerScreensTest.indexOf(chooser, app);
        // The row is found by component, not by a fixed index, since the chooser's order depends
        // on the apps installed.
        chooser.mListView.performItemClick(null, index, index);
        chooser.mDoneButton.performClick();
        // The chooser's result code and intent go back to the launcher as if the chooser had
        // finished.
        shadowOf(launcher).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        FolderTest.idle();
    }

    /** The apps an open folder shows, in reading order. */
    private static List<ComponentName> shownIn(Folder folder) {
        // Each item's tag must be a ShortcutInfo or the cast fails; the list returned cannot be
        // modified.
        return folder.getItemsInReadingOrder().stream().map(v -> ((ShortcutInfo) v.getTag()).getTargetComponent()).toList();
    }

    /** Buys the drawer folders (the test's own purchase), picks the Pages style and makes Mail and Maps a drawer folder through its row; the launcher started again. */
    private static Launcher makeDrawerFolder(Launcher launcher) {
        // Grants the prime features, so the row opens the chooser rather than the prime screen.
        state.ActivityStateChecker.grantPrimeAll(launcher); // the test's own purchase
        ABCDrawerPrefActivity drawer = drawerSettings(launcher);
        // Drawer folders stand on the drawer's pages, so pages mode is picked before the folder is
        // made.
        LauncherSettingsRowsTest.pick(drawer, "pref_drawer_slide_orientation", 1); // Pages
        LauncherSettingsRowsTest.tap(drawer, "pref_drawer_folders");
        ShadowActivity.IntentForResult asked = shadowOf(drawer).getNextStartedActivityForResult();
        // The row starts the chooser for a result under request code 34.
        assertEquals(34, asked.requestCode);
        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, asked.intent).setup().get();
        // Rows are picked by title, so the order of the list does not matter; two matches give a
        // folder of two.
        for (int i = 0; i < chooser.mApps.size(); i++) {
            String title = String.valueOf(chooser.mApps.get(i).title);
            if (title.equals("Mail") || title.equals("Maps")) chooser.mListView.performItemClick(null, i, i);
        }
        chooser.mDoneButton.performClick();
        // The result goes back to the drawer settings activity that asked for it, not to the
        // launcher.
        shadowOf(drawer).receiveResult(asked.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        FolderTest.idle();
        // A new launcher is built and returned, so the folder is read back from saved state.
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }
}

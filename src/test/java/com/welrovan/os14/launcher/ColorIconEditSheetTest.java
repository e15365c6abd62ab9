/*
 * Exercises the launcher's colour icon bottom sheet in three ways. First, picking the second
 * colour set must lay out the config page's parts from top to bottom, and dismissal must save the
 * theme package and hand it to the icon cache. Second, previewing with a desktop shortcut whose
 * icon package is absent must throw on no thread. Third, the selected tab label must contrast with
 * the sheet. The sheet's decor view is measured and laid out by hand at 1080 wide before views are
 * found or clicked, and again after each page change.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's colour icon sheet: a colour set picked on its first page is applied to the launcher's icons when it closes. */
@RunWith(RobolectricTestRunner.class)
public class ColorIconEditSheetTest {
    @Test
    public void pickedColourIconSetIsAppliedWhenTheSheetCloses() {
        FolderTest.install(FolderTest.MAIL);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        // Writes a Mail shortcut to the database on desktop screen 1 at cell 0,0. The loader then
        // rebinds, so the sheet has a desktop icon to work on.
        ShortcutInfo mail = new ShortcutInfo(FolderTest.MAIL, LauncherAppState.getInstance(launcher).getIconCache());
        LauncherModel.addItemToDatabase(launcher, mail, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0);
        launcher.getModel().startLoader();
        FolderTest.idle();

        ColorIconEditBottomDialogFragment sheet = new ColorIconEditBottomDialogFragment(launcher);
        sheet.show(launcher.getSupportFragmentManager(), ColorIconEditBottomDialogFragment.TAG);
        FolderTest.idle();
        // Measured at exactly 1080 wide and at most 2000 high, then laid out at its measured
        // height, so the views below have positions.
        View root = sheet.requireDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView colours = root.findViewById(R.id.id_7f0a0207);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick(); // "ColorIcon"
        assertEquals(1002, sheet.getColorIconCheckButtonId());
        // its "Color config" page: the config tiles, under them the hue bar, under that the saturation bar
        sheet.binding.viewPager.setCurrentItem(1, false);
        FolderTest.idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        int above = 0;
        // Each part needs a height and must start at or below the bottom of the one before. For
        // example, if the tiles end at y 500, the hue bar's top must be at least 500.
        for (int id : new int[]{R.id.id_7f0a01e9, R.id.id_7f0a0461, R.id.id_7f0a008c}) {
            View part = root.findViewById(id);
            int[] at = new int[2];
            part.getLocationInWindow(at);
            assertTrue(part.getHeight() > 0 && at[1] >= above);
            above = at[1] + part.getHeight();
        }

        // Dismissal is what applies the pick. The checks after it read the saved theme package and
        // the one the icon cache holds.
        sheet.dismiss();
        FolderTest.idle();
        String pkg = "com.welrovan.os14.launcher.wallpaper_adapter";
        assertEquals(pkg, SettingData.getThemePackageName(launcher));
        assertEquals(pkg, launcher.getModel().mIconCache.mThemePkgName);
    }

    /** A desktop shortcut whose icon came from an app removed since: previewing a colour icon set in edit mode leaves the launcher running. */
    @Test
    public void colourPreviewSurvivesAShortcutWhoseIconAppIsGone() throws Exception {
        Launcher launcher = IconLookTest.start();
        // A shortcut that launches the RED app, but whose icon resource names a package that is
        // not installed.
        ShortcutInfo shortcut = new ShortcutInfo();
        shortcut.intent = AppInfo.makeLaunchIntent(IconLookTest.RED);
        shortcut.iconResource = new android.content.Intent.ShortcutIconResource();
        shortcut.iconResource.packageName = "com.example.gone";
        shortcut.iconResource.resourceName = "com.example.gone:drawable/icon";
        Workspace workspace = launcher.getWorkspace();
        // Placed on the page now shown, at cell 1,0, so the preview reaches it.
        LauncherModel.addItemToDatabase(launcher, shortcut, LauncherSettings.Favorites.CONTAINER_DESKTOP,
                workspace.getIdForScreen((CellLayout) workspace.getChildAt(workspace.getCurrentPage())), 1, 0);
        launcher.getModel().startLoader();
        FolderTest.idle();
        java.util.List<Throwable> uncaught = new java.util.ArrayList<>();
        // Saves the current handler and installs a collecting one, so an exception on any thread
        // is recorded instead of ending the run. The finally block restores the saved handler
        // whatever happens.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e)); // Android ends the process here
        try {
            ColorIconEditBottomDialogFragment sheet = IconLookTest.openEditMode(launcher);
            RecyclerView colours = IconLookTest.layOut(sheet).findViewById(R.id.id_7f0a0207);
            colours.findViewHolderForAdapterPosition(1).itemView.performClick(); // "ColorIcon", previewed on the page's icons
            // The sheet's coroutine job; its children are the preview jobs still running.
            kotlinx.coroutines.Job previews = kotlinx.coroutines.JobKt.getJob(sheet.getCoroutineContext());
            // Polls up to 250 times at 20 ms each, about five seconds, until the job has no
            // children. The main looper then runs any posted work.
            for (int i = 0; i < 250 && previews.getChildren().iterator().hasNext(); i++) Thread.sleep(20);
            FolderTest.idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
        }
        // An empty list means no thread threw during the preview.
        assertEquals(new java.util.ArrayList<Throwable>(), uncaught);
    }

    /** Edit mode's colour icon sheet: the selected tab's label reads on the sheet, in another colour than the others. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void selectedTabLabelContrastsWithTheSheet() throws Exception {
        Launcher launcher = IconLookTest.start();
        ColorIconEditBottomDialogFragment sheet = IconLookTest.openEditMode(launcher);
        View root = IconLookTest.layOut(sheet);
        com.google.android.material.tabs.TabLayout tabs = sheet.getBinding().tabLayout;
        // Finds the TextView in the selected tab and one in the next tab; this needs a tab after
        // the selected one.
        android.widget.TextView selected = com.android.wallpaper.picker.PickerApplyTest.find(tabs.getTabAt(tabs.getSelectedTabPosition()).view, android.widget.TextView.class, new java.util.ArrayList<>()).get(0);
        android.widget.TextView other = com.android.wallpaper.picker.PickerApplyTest.find(tabs.getTabAt(tabs.getSelectedTabPosition() + 1).view, android.widget.TextView.class, new java.util.ArrayList<>()).get(0);
        // The whole sheet is drawn into a bitmap so the colour behind the label can be read back.
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        int[] at = new int[2];
        selected.getLocationInWindow(at);
        int behind = shot.getPixel(at[0] + 1, at[1] + 1); // the sheet beside the label's text
        // calculateContrast needs an opaque background, so the pixel's alpha is forced to full. A
        // ratio of at least 4.5 to 1 is required.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(selected.getCurrentTextColor(), behind | 0xFF000000) >= 4.5);
        assertTrue(selected.getCurrentTextColor() != other.getCurrentTextColor());
    }
}

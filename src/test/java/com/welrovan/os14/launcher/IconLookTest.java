/*
 * Checks that icon looks chosen in several places end up in the bitmaps of the launcher's desktop
 * icons. The places are the customization picker (mask, shape, stroke, colours, packs), the colour
 * icon edit sheet, the icon studio editor and the icon theme apply screen. start loads the
 * launcher with an app whose icon is an opaque red square. Each test then sets a look and reads
 * pixels of that app's icon: the corner at (1, 1), the centre, and points near the top edge. The
 * idle and apply helpers wait for the executors and loopers that rebuild icons, and they must run
 * before those pixels are read. Native graphics mode makes the drawn pixels real.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.picker.IconMaskSectionController;
import app.picker.customization.ThemePickerFragment;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.mask.IconMaskOption;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.galnerel.edit.studio.HomeActivity;
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The icon look chosen in the customization picker or the colour icon sheet is what the desktop's icons are drawn with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconLookTest {
    /**
     * The component every pixel check looks for: start installs it with a red icon and makes sure
     * it is on the desktop.
     */
    static final ComponentName RED = new ComponentName("com.example.red", "com.example.red.Main");

    /** The launcher with an app whose icon is an opaque red square on its desktop. */
    public static Launcher start() throws Exception {
        // process-wide ones that an earlier test made hold its application
        org.robolectric.util.ReflectionHelpers.setStaticField(app.adapter.IconPackManager.class, "instance", null);
        // These statics outlive a test and would otherwise still refer to an earlier test's
        // application, so they are cleared before the launcher is built.
        com.android.customization.model.color.ColorManager.instance = null;
        com.android.customization.model.color.ColorSectionController.lastSelectedOption = null;
        installRed(RED);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        // If loading did not place the red app on the desktop, it is written into the database at
        // cell (0, 0) of the current page and the model reloads, so callers can count on redIcon
        // being non-null afterwards.
        if (redIcon(launcher) == null) {
            Workspace workspace = launcher.getWorkspace();
            LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(RED, LauncherAppState.getInstance(launcher).getIconCache()),
                    LauncherSettings.Favorites.CONTAINER_DESKTOP, workspace.getIdForScreen((CellLayout) workspace.getChildAt(workspace.getCurrentPage())), 0, 0);
            launcher.getModel().startLoader();
            FolderTest.idle();
        }
        return launcher;
    }

    /** Installs app with an opaque red square for its icon. */
    static void installRed(ComponentName app) throws Exception {
        FolderTest.install(app);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(app, 0);
        // The activity gets an icon resource id, and the package manager is told what drawable
        // that id resolves to, so resource-based and direct icon lookups both give the red square.
        info.icon = 0x7f080001;
        shadowOf(pm).addOrUpdateActivity(info);
        shadowOf(pm).addDrawableResolution(app.getPackageName(), info.icon, new ColorDrawable(Color.RED));
        shadowOf(pm).addActivityIcon(app, new ColorDrawable(Color.RED));
    }

    /** The red app's icon view on the desktop. */
    static View redView(Launcher launcher) {
        // Searches every page's container in order and returns the first view whose tag is a
        // ShortcutInfo targeting RED, or null if none.
        for (ShortcutAndWidgetContainer items : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < items.getChildCount(); i++) {
                Object tag = items.getChildAt(i).getTag();
                if (tag instanceof ShortcutInfo && RED.equals(((ShortcutInfo) tag).getTargetComponent())) return items.getChildAt(i);
            }
        }
        return null;
    }

    public static Bitmap redIcon(Launcher launcher) {
        View v = redView(launcher);
        // The icon bitmap is read from the item's mIcon rather than from the view, so a new look
        // shows up as soon as the item's icon is replaced.
        return v == null ? null : ((ShortcutInfo) v.getTag()).mIcon;
    }

    public static void idle() {
        // Each executor that saves or applies icon settings gets an empty task, and get() blocks
        // until it has run, so earlier work on it has at least started; any failure or
        // interruption becomes an AssertionError.
        for (ExecutorService e : new ExecutorService[]{com.android.customization.model.color.ColorManager.executor,
                app.iconpicker.IconDecoratorStore.executor, iconback.picker.IconBackStore.executor,
                app.theme.IconShapeSaver.executor, app.adapter.IconPackManager.executor}) {
            try { e.submit(() -> { }).get(); } catch (Exception ex) { throw new AssertionError(ex); }
        }
        // The main looper then runs 300 ms of posted work before FolderTest.idle drains the
        // launcher's own loopers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FolderTest.idle();
    }

    /** Taps the settings row key and gives the screen it starts, which must be of class screen. */
    public static Intent openFromSettings(String key, Class<?> screen) {
        LauncherSetting s = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        PreferenceScreen rows = s.getPreferenceScreen();
        // Finds the adapter position of the row with this key by identity and simulates a click
        // there; an unknown key clicks nothing, so getNextStartedActivity gives null and the next
        // line throws.
        for (int i = 0; i < rows.getRootAdapter().getCount(); i++) {
            if (rows.getRootAdapter().getItem(i) == s.findPreference(key)) rows.onItemClick(s.getListView(), null, i, i);
        }
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    /** Writes text to path under the app's external files folder. */
    static void save(String path, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), path);
        // Parent folders are created first, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    /** The customization picker, opened from its settings row. */
    static ThemePickerFragment openPicker() {
        CustomizationPickerActivity activity = Robolectric.buildActivity(CustomizationPickerActivity.class,
                openFromSettings("pref_wallpaper_and_style", CustomizationPickerActivity.class)).setup().get();
        idle();
        // The picker's sections live in the fragment hosted in main_content, which callers read
        // fields from.
        return (ThemePickerFragment) activity.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.main_content);
    }

    /** Taps the picker's Apply and waits until the desktop has drawn the red app's icon again. */
    public static void apply(ThemePickerFragment picker, Launcher launcher) throws Exception {
        Bitmap before = redIcon(launcher);
        // The action view of this toolbar menu item is Apply, as the method's comment says.
        picker.toolbar.getMenu().findItem(0x7f0a0043).getActionView().performClick();
        // Polls up to 50 times until redIcon returns a different bitmap object; the comparison is
        // by reference, and if nothing changes it simply returns, leaving the caller's pixel
        // checks to fail.
        for (int i = 0; i < 50 && redIcon(launcher) == before; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static View find(View v, java.util.function.Predicate<View> test) {
        // Depth-first and parent before children: a view matches only if the test passes and it is
        // shown, and a hidden match does not stop the search in its children.
        if (test.test(v) && v.isShown()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void maskPickedInThePickerFromTheSettingsCutsTheDesktopIcons() throws Exception {
        Launcher launcher = start();
        Bitmap before = redIcon(launcher);
        // Pixel (1, 1) is the top-left corner; red there proves the untouched icon is an opaque
        // square, so a later transparent corner shows a shape was applied.
        assertEquals(Color.RED, before.getPixel(1, 1));
        // the themed icon list the picker fetched before (as the server sends it)
        save("res/themed_icon", "{\"version\":\"1\",\"nodes\":[{\"name\":\"Star\",\"preview\":\"\",\"resources\":{\"data\":[\"a\",\"b\"],\"previewUrl\":\"\",\"tag\":\"dec\"}}]}");

        ThemePickerFragment picker = openPicker();
        // The first decorator option comes from the themed_icon file saved just above, so the
        // picker reads that cached file when it opens.
        assertEquals("Star", ((IconDecOption) picker.decoratorSection.options.get(0)).decTitle);
        // it opens with its toolbar (and Apply) in sight, and the shape tiles show their shapes
        int[] at = new int[2];
        picker.toolbar.getLocationInWindow(at);
        // A top at or below zero in window coordinates means the toolbar was not scrolled off
        // above the screen.
        assertTrue(at[1] >= 0);
        assertNotNull(shapeBox(picker, "Circle").getCompoundDrawables()[1]);

        IconMaskSectionController masks = (IconMaskSectionController) picker.sections.stream().filter(s -> s instanceof IconMaskSectionController).findFirst().get();
        // The mask option is chosen by the iconMaskName stored in its view's tag, and clicking it
        // alone, with no Apply, is expected to redraw the desktop icon.
        find(masks.sectionView, v -> v.getTag() instanceof IconMaskOption && "iconback_bird_mask".equals(((IconMaskOption) v.getTag()).iconMaskName)).performClick();
        idle();
        Bitmap after = redIcon(launcher);
        // After masking, the corner must be fully transparent while the centre still shows the
        // app's red.
        assertEquals(0, Color.alpha(after.getPixel(1, 1)));
        assertEquals(Color.RED, after.getPixel(after.getWidth() / 2, after.getHeight() / 2));
    }

    @Test
    public void pickerShapeAndStrokeAreDrawnOnTheIconsAfterARestart() throws Exception {
        // Both preferences are written before the launcher starts, so the look must come from what
        // is stored at load time rather than from a live change.
        Utilities.getPrefs(RuntimeEnvironment.getApplication()).edit().putString("icon_shape_name", "circle")
                .putString("icon_stroke_name", "{\"strokeShape\":true,\"strokeColor\":-16776961}").commit();
        Launcher launcher = start();
        Bitmap icon = redIcon(launcher);
        int size = icon.getWidth();
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        // (size / 2, 0) is the middle of the top edge, where a circle's outline meets the bitmap
        // edge; the test expects it strongly blue.
        int top = icon.getPixel(size / 2, 0);
        assertTrue(Color.blue(top) > 200 && Color.red(top) < 50);
        assertEquals(Color.RED, icon.getPixel(size / 2, size / 2));
    }

    /** Long-presses the red app and picks edit mode: the colour icon sheet, laid out on a 1080 px wide screen. */
    static ColorIconEditBottomDialogFragment openEditMode(Launcher launcher) {
        View red = redView(launcher);
        // performLongClick must return true, meaning the long press was handled, before the
        // release below.
        assertTrue(red.performLongClick());
        android.graphics.Rect r = new android.graphics.Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(red, r);
        long t = android.os.SystemClock.uptimeMillis();
        // The release is sent at the icon's centre in drag layer coordinates, where the view's
        // rect was converted to.
        launcher.getDragLayer().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        FolderTest.idle();
        // After the release, the quick action popup's view with id 111 is clicked; the sheet it
        // opens is then found by its fragment tag.
        launcher.getWorkspace().mQuickAction.getContentView().findViewById(111).performClick();
        FolderTest.idle();
        ColorIconEditBottomDialogFragment sheet = (ColorIconEditBottomDialogFragment) launcher.getSupportFragmentManager().findFragmentByTag(ColorIconEditBottomDialogFragment.TAG);
        layOut(sheet);
        return sheet;
    }

    static View layOut(ColorIconEditBottomDialogFragment sheet) {
        View root = sheet.requireDialog().getWindow().getDecorView();
        // Width is exactly 1080 px and height at most 2000 px, and the decor view is laid out at
        // its measured height, so lists inside the sheet create view holders that tests can click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    @Test
    public void editModeOpensTheColourIconSheetWhoseColourIconsStayOnTheDesktop() throws Exception {
        Launcher launcher = start();
        ColorIconEditBottomDialogFragment sheet = openEditMode(launcher);
        assertTrue(launcher.getWorkspace().isInOverviewMode());
        View root = layOut(sheet);
        androidx.recyclerview.widget.RecyclerView colours = root.findViewById(R.id.id_7f0a0207);
        // Adapter position 1 is the "ColorIcon" entry, and its view holder only exists because
        // layOut gave the list a size.
        colours.findViewHolderForAdapterPosition(1).itemView.performClick(); // "ColorIcon"
        sheet.dismiss();
        // The colour icon is applied after the sheet closes, so this polls up to 100 times until
        // the corner goes transparent.
        for (int i = 0; i < 100 && Color.alpha(redIcon(launcher).getPixel(1, 1)) != 0; i++) {
            Thread.sleep(20);
            FolderTest.idle();
        }
        Bitmap icon = redIcon(launcher);
        int size = icon.getWidth();
        // the colour icon: the squircle in the scheme's light tone, the app's picture in its dark tone
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertNotEquals(Color.RED, icon.getPixel(size / 2, size / 2));
        // The centre and a point a tenth of the way down must differ, showing plate and picture
        // are drawn in two different tones.
        assertNotEquals(icon.getPixel(size / 2, size / 2), icon.getPixel(size / 2, size / 10));
    }

    @Test
    public void theColourIconSheetsStickersListTheCachedDecorations() throws Exception {
        Launcher launcher = start();
        save("res/themed_icon", "{\"version\":\"1\",\"nodes\":[{\"name\":\"Star\",\"preview\":\"\",\"resources\":{\"data\":[\"a\",\"b\"],\"previewUrl\":\"\",\"tag\":\"dec\"}}]}");
        ColorIconEditBottomDialogFragment sheet = openEditMode(launcher);
        // Tab index 3 is "Stickers"; its list is filled after idling, so the sheet is laid out,
        // idled, and laid out again to bind the new items.
        sheet.getBinding().tabLayout.getTabAt(3).select(); // "Stickers"
        FolderTest.idle();
        View root = layOut(sheet);
        FolderTest.idle();
        layOut(sheet);
        androidx.recyclerview.widget.RecyclerView stickers = (androidx.recyclerview.widget.RecyclerView) find(root,
                v -> v.getId() == R.id.id_7f0a02ad);
        // none, then the two pictures of Star
        assertEquals(3, stickers.getAdapter().getItemCount());
    }

    /** The icon studio's editor, opened from its settings row on a pack saved before: a green plate behind the app's picture. */
    static com.galnerel.edit.studio.MainActivity openStudio() throws Exception {
        // a pack saved in the studio: a green plate behind the app's picture
        save("icon_studio/configs/Mine/configs.json", "{\"title\":\"Mine\",\"background\":{\"fill\":{\"hexCode\":[\"#FF00FF00\"],\"opacity\":100}}}");
        // The studio home is started from the settings row's intent, and its second button starts
        // the editor; the editor gets the saved pack's name as the "config" extra.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, openFromSettings("pref_icon_studio", HomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.secondButton.performClick();
        com.galnerel.edit.studio.MainActivity editor = Robolectric.buildActivity(com.galnerel.edit.studio.MainActivity.class,
                shadowOf(home).getNextStartedActivity().putExtra("config", "Mine")).setup().get();
        // Polls up to 100 times, 50 ms of main-looper time each, until the editor's state has
        // loaded the pack titled Mine.
        for (int i = 0; i < 100 && !"Mine".equals(editor.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return editor;
    }

    /** Taps the studio's apply: the red app's desktop icon is its picture on a plate of colour plate. */
    static void assertAppliedPlate(com.galnerel.edit.studio.MainActivity editor, Launcher launcher, int plate) {
        // helpButton is the studio's apply, as the method's comment says; the launcher rebuilds
        // icons on two idle rounds.
        editor.binding.helpButton.performClick();
        FolderTest.idle();
        FolderTest.idle();
        Bitmap icon = redIcon(launcher);
        int size = icon.getWidth();
        // (size / 2, size / 12) is near the top centre, outside the app's picture, so it shows the
        // plate colour while the centre shows the picture.
        assertEquals(plate, icon.getPixel(size / 2, size / 12));
        assertEquals(Color.RED, icon.getPixel(size / 2, size / 2));
    }

    @Test
    public void aPackAppliedInTheIconStudioDrawsTheDesktopIcons() throws Exception {
        Launcher launcher = start();
        com.galnerel.edit.studio.MainActivity editor = openStudio();
        assertAppliedPlate(editor, launcher, Color.GREEN);
    }

    @Test
    public void theStrokeAppliedInThePickerStaysOnWhenThePickerIsReopenedAndAppliedAgain() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        find(picker.iconStrokeSection.sectionView, v -> v.getId() == R.id.icon_stroke_switch).performClick();
        apply(picker, launcher);
        // Applying a stroke also crops the icon to a squircle, so the corner must be transparent.
        assertEquals(0, Color.alpha(redIcon(launcher).getPixel(1, 1))); // the outlined squircle's corner

        picker = openPicker();
        // On reopening, the switch must reflect the stroke saved by the first Apply, and the
        // second Apply must keep the stroke on.
        assertTrue(((android.widget.CompoundButton) find(picker.iconStrokeSection.sectionView, v -> v.getId() == R.id.icon_stroke_switch)).isChecked());
        // below it the stroke colours, side by side
        ViewGroup colours = (ViewGroup) find(picker.iconStrokeSection.sectionView, v -> v.getId() == R.id.icon_stroke_colors);
        // The first colour has a height and the second starts at or after the first one's right
        // edge, meaning they are laid out in a row.
        assertTrue(colours.getChildAt(0).getHeight() > 0 && colours.getChildAt(1).getLeft() >= colours.getChildAt(0).getRight());
        apply(picker, launcher);
        assertEquals(0, Color.alpha(redIcon(launcher).getPixel(1, 1)));
    }

    @Test
    public void twoColoursAppliedInThePickerColourTheDesktopIconsWithBoth() throws Exception {
        // Two more apps with the same red icon give the desktop several icons, so two scheme
        // colours have more than one icon to be spread over.
        installRed(new ComponentName("com.example.mail", "com.example.mail.Main"));
        installRed(new ComponentName("com.example.amber", "com.example.amber.Main"));
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        // tapSwatch returns the stored scheme text for each tapped swatch, which iconColours
        // parses below.
        String a = com.android.wallpaper.picker.PickerApplyTest.tapSwatch(picker, 1), b = com.android.wallpaper.picker.PickerApplyTest.tapSwatch(picker, 2);
        apply(picker, launcher);
        java.util.Set<Integer> drawn = new java.util.HashSet<>(); // the colour each app's red square is drawn in
        for (ShortcutAndWidgetContainer items : launcher.getWorkspace().getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < items.getChildCount(); i++) {
                if (items.getChildAt(i).getTag() instanceof ShortcutInfo) {
                    Bitmap icon = ((ShortcutInfo) items.getChildAt(i).getTag()).mIcon;
                    drawn.add(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
                }
            }
        }
        // Each scheme must share at least one colour with the set of icon centre colours drawn on
        // the desktop.
        assertFalse(java.util.Collections.disjoint(drawn, iconColours(a)));
        assertFalse(java.util.Collections.disjoint(drawn, iconColours(b)));
    }

    /** The colours a stored colour scheme draws the apps' pictures in. */
    static java.util.Set<Integer> iconColours(String scheme) {
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Takes the first entry of each "colors" array under "primaryColors" as an ARGB int; other
        // entries are ignored.
        for (com.google.gson.JsonElement info : com.google.gson.JsonParser.parseString(scheme).getAsJsonObject().getAsJsonArray("primaryColors")) {
            colours.add(info.getAsJsonObject().getAsJsonArray("colors").get(0).getAsInt());
        }
        return colours;
    }

    static android.widget.CheckBox shapeBox(ThemePickerFragment picker, String title) {
        // Matches a shown CheckBox whose text equals title exactly; null if no such box is
        // visible.
        return (android.widget.CheckBox) find(picker.iconStrokeSection.sectionView,
                v -> v instanceof android.widget.CheckBox && title.contentEquals(((android.widget.CheckBox) v).getText()));
    }

    @Test
    public void theShapeAppliedInThePickerIsCheckedWhenThePickerIsReopenedAndStaysOnTheNextApply() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        shapeBox(picker, "Circle").performClick();
        apply(picker, launcher);
        assertEquals(0, Color.alpha(redIcon(launcher).getPixel(1, 1))); // the circle's corner

        picker = openPicker();
        assertTrue(shapeBox(picker, "Circle").isChecked());
        // Only the applied shape may be checked, so "Default" must be unchecked.
        assertFalse(shapeBox(picker, "Default").isChecked());
        apply(picker, launcher);
        Bitmap icon = redIcon(launcher);
        assertEquals(0, Color.alpha(icon.getPixel(1, 1)));
        assertEquals(Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void aShapePickedInThePickerIsPreviewedWhileTheDesktopKeepsItsOwnUntilApply() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        shapeBox(picker, "Circle").performClick();
        idle();
        // The picker's preview is searched for the TextView labelled "Red" and its top compound
        // drawable is read as the previewed icon.
        TextView red = (TextView) find(com.android.wallpaper.picker.CustomizationPickerActivityTest.preview(picker), v -> v instanceof TextView && "Red".contentEquals(((TextView) v).getText()));
        Bitmap previewed = ((android.graphics.drawable.BitmapDrawable) red.getCompoundDrawables()[1]).getBitmap();
        assertEquals(0, Color.alpha(previewed.getPixel(1, 1))); // the circle's corner
        assertEquals(Color.RED, previewed.getPixel(previewed.getWidth() / 2, previewed.getHeight() / 2));
        // Reloading the model before Apply proves the pick alone was not stored: the desktop
        // icon's corner must still be red.
        launcher.getModel().startLoader(); // the desktop drawn again before Apply
        idle();
        assertEquals(Color.RED, redIcon(launcher).getPixel(1, 1));
        apply(picker, launcher);
        assertEquals(0, Color.alpha(redIcon(launcher).getPixel(1, 1)));
    }

    @Test
    public void aStrokeColourPickedFromTheColoursMoreDrawsTheDesktopIconsStroke() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        find(picker.iconStrokeSection.sectionView, v -> v.getId() == R.id.icon_stroke_switch).performClick();
        androidx.recyclerview.widget.RecyclerView colours = (androidx.recyclerview.widget.RecyclerView) find(picker.iconStrokeSection.sectionView, v -> v.getId() == R.id.icon_stroke_colors);
        // Scrolling to the last adapter position makes the RecyclerView bind "More", which sits
        // past the first four colours.
        colours.scrollToPosition(colours.getAdapter().getItemCount() - 1); // the last, "More", past the first four
        idle();
        View more = find(colours, v -> v instanceof android.widget.TextView && "More".contentEquals(((android.widget.TextView) v).getText()));
        // The clickable view is searched from More's parent, which is tested first, so the tile
        // itself is clicked when it has a listener.
        find((View) more.getParent(), View::hasOnClickListeners).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the colour picker's sliders moved to blue, then OK
        ((com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout) find(dialog.getWindow().getDecorView(),
                v -> v instanceof com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout)).setColor(Color.BLUE);
        // android.R.id.button1 is the dialog's positive button, which confirms the blue set on the
        // picker layout.
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
        apply(picker, launcher);
        Bitmap icon = redIcon(launcher);
        int top = icon.getPixel(icon.getWidth() / 2, 0);
        assertTrue(Color.blue(top) > 200 && Color.red(top) < 50);
    }

    @Test
    public void anIconEditedOnItsOwnInTheStudioIsDrawnWithItsOwnLook() throws Exception {
        Launcher launcher = start();
        com.galnerel.edit.studio.MainActivity editor = openStudio();
        pickRed(editor);
        // its plate turned blue: the Background tab's Color, the colour typed in the picker
        typeColour(editor.tabPagesState.getValue().get(1), "#FF0000FF");
        saveIcon(editor);
        assertAppliedPlate(editor, launcher, Color.BLUE);
    }

    /** Opens the Color entry of a studio tab page and types hex into its colour picker. */
    static void typeColour(androidx.fragment.app.Fragment page, String hex) {
        View color = find(page.requireView(), v -> v instanceof android.widget.TextView && "Color".contentEquals(((android.widget.TextView) v).getText()));
        ((View) color.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.ColorEditBottomSheet sheet = (app.jalrovik.ColorEditBottomSheet) page.getChildFragmentManager().findFragmentByTag("ColorEditBottomSheetFragment");
        sheet.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.ColorPickerDialogFragment typed = (app.jalrovik.ColorPickerDialogFragment) page.getChildFragmentManager().findFragmentByTag("ColorSelectFragment");
        typed.mHexVal.setText(hex);
        // Sending IME_ACTION_DONE to the hex field commits the typed colour, as the keyboard's
        // done key would.
        typed.mHexVal.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    }

    /** The studio's app list (Robolectric's LauncherApps lists none) holds the red app under the label the launcher shows; in the icon picker
     * (export button) a tap previews it, and opened again, a long press picks it. */
    static void pickRed(com.galnerel.edit.studio.MainActivity editor) {
        pickRed(editor, new ColorDrawable(Color.RED));
    }

    static void pickRed(com.galnerel.edit.studio.MainActivity editor, android.graphics.drawable.Drawable icon) {
        // as the studio lists an app: its icon as drawable and picture
        Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The item carries RED's package and component, so what the studio saves for it maps back
        // to the red app's desktop icon.
        items.IconItem red = new items.IconItem("Red", picture, RED.getPackageName(), null, null, RED);
        red.drawable = icon;
        red.bitmap = picture;
        // This single-item list is the only app the icon picker shows, so adapter position 0 is
        // always the red app.
        editor.getIconPacksState().setValue(java.util.Collections.singletonList(red));
        // Runs twice: the first pass taps the tile and the second long-presses it, reopening the
        // picker from the export button each time.
        for (boolean pick : new boolean[]{false, true}) {
            editor.binding.exportButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            app.holder.IconPickerFragment icons = (app.holder.IconPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) find(icons.requireView(), v -> v instanceof androidx.recyclerview.widget.RecyclerView);
            // measure(0, 0) measures with both specs UNSPECIFIED, and the 1080 x 1920 layout gives
            // the list room to create its first view holder.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            View tile = list.findViewHolderForAdapterPosition(0).itemView;
            if (pick) tile.performLongClick(); else tile.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Save icon: the picked app's look is kept in the pack's sub_configs.json. */
    static void saveIcon(com.galnerel.edit.studio.MainActivity editor) throws Exception {
        File subs = new File(editor.getExternalFilesDir(null), "icon_studio/configs/Mine/sub_configs.json");
        // The old file is deleted so that the poll below cannot pass on content written before
        // this save.
        subs.delete();
        editor.binding.refreshButton.performClick();
        // Waits up to 100 rounds for the file to exist with more than two characters, which rules
        // out an empty "[]" or "{}".
        for (int i = 0; i < 100 && !(subs.exists() && subs.length() > 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The picker's icon pack tile of the named pack. */
    static View packTile(ThemePickerFragment picker, String name) {
        // Matches a shown view whose tag is the IconPack2Option with that exact name; null if the
        // pack is not listed.
        return find(picker.iconPackSection.sectionView, v -> v.getTag() instanceof com.android.customization.model.iconpack.IconPack2Option
                && name.equals(((com.android.customization.model.iconpack.IconPack2Option) v.getTag()).name));
    }

    @Test
    public void aBuiltInPackChosenInThePickerDrawsTheDesktopIcons() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        packTile(picker, "Cube 3d").performClick();
        picker.toolbar.getMenu().findItem(0x7f0a0043).getActionView().performClick(); // Apply
        // Apply is clicked directly and the loop polls the top-centre pixel, since the expected
        // plate colour is known; it stops after 50 rounds even if the colour never appears.
        for (int i = 0; i < 50 && redIcon(launcher).getPixel(redIcon(launcher).getWidth() / 2, redIcon(launcher).getWidth() / 12) != 0xFFFF9800; i++) {
            Thread.sleep(20);
            idle();
        }
        Bitmap icon = redIcon(launcher);
        int size = icon.getWidth();
        assertEquals(0xFFFF9800, icon.getPixel(size / 2, size / 12)); // the pack's orange plate behind the app's picture
        assertEquals(Color.RED, icon.getPixel(size / 2, size / 2));
    }

    @Test
    public void theBuiltInPackAppliedInThePickerIsMarkedAloneWhenThePickerIsReopenedAndStaysOnTheNextApply() throws Exception {
        Launcher launcher = start();
        ThemePickerFragment picker = openPicker();
        packTile(picker, "Cube 3d 2").performClick();
        apply(picker, launcher);

        picker = openPicker();
        java.util.List<String> marked = new java.util.ArrayList<>();
        // Every view under the pack section is collected, and only tiles with a pack tag and
        // selected state count, so exactly one marked pack proves the earlier choice was restored
        // alone.
        for (View tile : com.android.wallpaper.picker.PickerApplyTest.find(picker.iconPackSection.sectionView, View.class, new java.util.ArrayList<>())) {
            if (tile.getTag() instanceof com.android.customization.model.iconpack.IconPack2Option && tile.isSelected()) {
                marked.add(((com.android.customization.model.iconpack.IconPack2Option) tile.getTag()).name);
            }
        }
        assertEquals(java.util.List.of("Cube 3d 2"), marked);
        apply(picker, launcher);
        // After the second Apply the stored pack preference must still name the same pack.
        assertEquals("Cube 3d 2", Utilities.getPrefs(launcher).getString("theme_icon_pack", null));
    }

    @Test
    public void anIconThemeAppliedWithYesReachesTheRunningLauncher() throws Exception {
        Launcher launcher = start();
        // The extra names the icon theme package that the apply screen is asked to use.
        Intent apply = new Intent(launcher, com.welrovan.os14.launcher.theme.IconThemeApplyActivity.class)
                .putExtra("com.welrovan.os14.launcher.theme.EXTRA_PKG", "com.example.icontheme");
        Robolectric.buildActivity(com.welrovan.os14.launcher.theme.IconThemeApplyActivity.class, apply).setup();
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        FolderTest.idle();
        FolderTest.idle();
        // The running launcher's icon cache must now hold the theme package, showing the choice
        // reached the live process and not just stored settings.
        assertEquals("com.example.icontheme", LauncherAppState.getInstance(launcher).getIconCache().mThemePkgName);
    }
}

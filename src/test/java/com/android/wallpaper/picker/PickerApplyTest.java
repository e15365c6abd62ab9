/*
 * Drives the customization picker end to end under Robolectric: it taps options in the colour,
 * shape and stroke, icon pack, mask, decorator and icon-back sections, presses the toolbar's apply
 * action and checks what lands in the launcher's preferences and broadcasts. start() clears the
 * process-wide colour state, writes a two-pack list to external files and opens a fresh picker,
 * while open() reopens without clearing. Work spreads over several background executors and the
 * main looper, so idle() drains them before assertions. Taps write keys ending in "_preview", and
 * the tests expect the plain keys to change only after apply().
 */
package com.android.wallpaper.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.picker.customization.ThemePickerFragment;
import com.android.wallpaper.picker.CustomizationPickerActivity;
import app.iconpicker.IconOptionsParser;
import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.model.mask.IconMaskOption;
import app.picker.IconMaskSectionController;
import app.picker.IconOptionParser;
import com.android.customization.model.iconpack.IconPack2Option;
import com.welrovan.os14.launcher.Utilities;
import theme.ThemePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** The customization picker: an option chosen in a section and applied lands in the launcher's icon settings. */
@RunWith(RobolectricTestRunner.class)
public class PickerApplyTest {
    /**
     * The controller is kept so a test can recreate the activity; activity and picker are replaced
     * every time open() runs.
     */
    org.robolectric.android.controller.ActivityController<CustomizationPickerActivity> controller;
    CustomizationPickerActivity activity;
    ThemePickerFragment picker;

    @Before
    public void start() {
        com.android.customization.model.color.ColorManager.instance = null; // the process-wide one of an earlier test holds its application
        // The remembered selection is cleared too, so a colour picked in an earlier test does not
        // start out selected.
        com.android.customization.model.color.ColorSectionController.lastSelectedOption = null;
        // Written before open() so the picker finds this two-pack list while it loads.
        java.io.File packs = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "res/configs");
        packs.getParentFile().mkdirs();
        try (java.io.FileWriter w = new java.io.FileWriter(packs)) { w.write("{\"nodes\":[{\"name\":\"Cube 3d\"},{\"name\":\"Neon\"}]}"); } catch (java.io.IOException e) { throw new AssertionError(e); }
        open();
    }

    /** Opens the picker again in the same process (its ColorManager kept). */
    void open() {
        // setup() carries the activity through create, start and resume; idling then lets the
        // fragment attach before it is looked up.
        controller = Robolectric.buildActivity(CustomizationPickerActivity.class).setup();
        activity = controller.get();
        idle();
        picker = (ThemePickerFragment) activity.getSupportFragmentManager().findFragmentById(com.android.wallpaper.R.id.main_content);
    }

    static void idle() {
        for (ExecutorService e : new ExecutorService[]{com.android.customization.model.color.ColorManager.executor,
                app.iconpicker.IconDecoratorStore.executor, iconback.picker.IconBackStore.executor,
                app.theme.IconShapeSaver.executor, app.adapter.IconPackManager.executor}) {
            // Waits on an empty task on each executor so work queued ahead of it has been reached
            // before the main looper runs what that work posted.
            try { e.submit(() -> { }).get(); } catch (Exception ex) { throw new AssertionError(ex); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        // Only views actually shown are collected, depth-first in child order, so callers'
        // first-match and index choices follow layout order.
        if (type.isInstance(v) && v.isShown()) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    String stored(String key) {
        // Reads the launcher's preferences; null means the key was never written.
        return Utilities.getPrefs(activity).getString(key, null);
    }

    void apply() {
        // The apply item is an action view, so the click goes to that view rather than through the
        // menu.
        picker.toolbar.getMenu().findItem(0x7f0a0043).getActionView().performClick();
        idle();
    }

    @Test
    public void shapeStrokeAndIconPackAreStoredOnApply() {
        View shapes = picker.iconStrokeSection.sectionView;
        tapShape("Circle");
        // The switch is clicked once; the later strokeShape true check assumes it started off.
        find(shapes, CompoundButton.class, new ArrayList<>()).stream().filter(b -> b.getId() == com.welrovan.os14.launcher.R.id.icon_stroke_switch).findFirst().get().performClick();
        for (View tile : find(picker.iconPackSection.sectionView, View.class, new ArrayList<>())) {
            // Tiles carry their option as a tag; clicking the one named Cube 3d only previews that
            // pack.
            if (tile.getTag() instanceof IconPack2Option && "Cube 3d".equals(((IconPack2Option) tile.getTag()).name)) tile.performClick();
        }
        assertEquals("[Default, Cube 3d, Cube 3d 2, Default furry, Neon]", picker.iconPackSection.options.stream().map(o -> ((IconPack2Option) o).name).collect(java.util.stream.Collectors.toList()).toString()); // the cached pack list adds what the section lacks
        assertEquals("Cube 3d", ThemePaths.getPrefs(activity).getString("theme_icon_pack_preview", null));
        // Before apply the shape sits only under the preview key.
        assertEquals(null, stored("icon_shape_name"));
        assertEquals("circle", stored("icon_shape_name_preview"));
        apply();
        assertEquals("circle", stored("icon_shape_name"));
        assertTrue(stored("icon_stroke_name").contains("\"strokeShape\":true"));
        // Apply leaves the pack preview key as an empty string rather than removing it.
        assertEquals("", ThemePaths.getPrefs(activity).getString("theme_icon_pack_preview", null));
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The chosen pack also reaches the launcher as an apply_icon_pack broadcast carrying its
        // name.
        assertEquals("Cube 3d", sent.stream().filter(i -> "apply_icon_pack".equals(i.getAction())).findFirst().get().getStringExtra("extra_icon_pack"));
    }

    /** The named app's icon in the picker's desktop preview. */
    android.graphics.Bitmap previewedIcon(String app) throws InterruptedException {
        // Renders the preview, finds the label whose text is the app name and returns its top
        // compound drawable, index 1, as a bitmap.
        android.widget.TextView view = find(CustomizationPickerActivityTest.preview(picker), android.widget.TextView.class, new ArrayList<>()).stream()
                .filter(t -> app.contentEquals(t.getText())).findFirst().get();
        return ((android.graphics.drawable.BitmapDrawable) view.getCompoundDrawables()[1]).getBitmap();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aShapeLeftWithoutApplyIsNotPreviewedWhenThePickerIsOpenedAgain() throws Exception {
        // A Mail app is installed so the preview shows its icon.
        com.welrovan.os14.launcher.FolderTest.install(new android.content.ComponentName("com.example.mail", "com.example.mail.Main"));
        android.graphics.Bitmap applied = previewedIcon("Mail"); // the applied look: no shape
        // Circle is tapped and the picker is left with back, never applied.
        tapShape("Circle");
        idle();
        activity.onBackPressed();

        // A fresh picker must show only Default checked, and the Mail icon must match the one
        // captured before the tap pixel for pixel.
        start();
        for (CheckBox box : find(picker.iconStrokeSection.sectionView, CheckBox.class, new ArrayList<>())) {
            assertEquals("Default".contentEquals(box.getText()), box.isChecked());
        }
        assertTrue(applied.sameAs(previewedIcon("Mail")));
    }

    @Test
    public void aPickedMaskIsStoredForTheLaunchersIcons() {
        // The mask section is picked out of all sections by its type.
        IconMaskSectionController masks = (IconMaskSectionController) picker.sections.stream().filter(s -> s instanceof IconMaskSectionController).findFirst().get();
        for (View cell : find(masks.sectionView, View.class, new ArrayList<>())) {
            if (cell.getTag() instanceof IconMaskOption && "iconback_bird_mask".equals(((IconMaskOption) cell.getTag()).iconMaskName)) cell.performClick();
        }
        // Advancing the looper's clock by 200 ms lets delayed posts run, which a plain idle does
        // not.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // No apply here: the mask is expected in the stored key straight after the tap.
        assertEquals("iconback_bird_mask", IconOptionParser.parseMask(activity, stored("icon_mask_name")).iconMaskName);
    }

    @Test
    public void decorationAndIconBackFromTheThemedIconListAreStoredOnApply() {
        ArrayList<com.lib.request.NodeBean<com.android.customization.model.decorator.IconMarkBean>> nodes = new ArrayList<>();
        // Three nodes parsed from JSON with Gson, two tagged back and one tagged dec, each with
        // two image names.
        for (String[] n : new String[][]{{"Plain", "back"}, {"Leaf", "back"}, {"Star", "dec"}}) {
            nodes.add(new com.lib.request.NodeBean<>(n[0], new com.google.gson.Gson().fromJson("{\"data\":[\"a.png\",\"b.png\"],\"tag\":\"" + n[1] + "\"}", com.android.customization.model.decorator.IconMarkBean.class), ""));
        }
        // The nodes go straight to the callback that uses the activity's shared view model, so the
        // decorator and icon-back sections fill without a request.
        new app.picker.customization.ThemedIconCallback(new androidx.lifecycle.ViewModelProvider(activity).get(app.callbacks.WallpaperStateViewModel.class)).onResult(nodes);
        idle();
        // the first preview of the Star decoration, then the Leaf icon back
        find(picker.decoratorSection.sectionView, View.class, new ArrayList<>()).stream()
                .filter(v -> v.getId() == com.welrovan.os14.launcher.R.id.icon_dec_2).findFirst().get().performClick();
        View leaf = find(picker.iconMarkSection.sectionView, View.class, new ArrayList<>()).stream()
                .filter(v -> v.getId() == com.welrovan.os14.launcher.R.id.icon_back_7).findFirst().get();
        (leaf.hasOnClickListeners() ? leaf : (View) leaf.getParent()).performClick();
        idle();
        apply();
        // Both stored values are JSON lists; the first entry's title names the chosen option.
        assertEquals("Star", ((IconDecOption) IconOptionsParser.parseIconDecOptions(stored("icon_decorator_name")).get(0)).decTitle);
        assertEquals("Leaf", ((IconBackOption) IconOptionsParser.parseIconBackOptions(stored("icon_back_name")).get(0)).backTitle);
    }

    /** Plain, the first icon back, picked alone counts as none picked once the themed icon list comes again. */
    @Test
    public void firstIconBackPickedAloneCountsAsNoneWhenTheIconListComesAgain() {
        ArrayList<com.lib.request.NodeBean<com.android.customization.model.decorator.IconMarkBean>> nodes = new ArrayList<>();
        for (String name : new String[]{"Plain", "Leaf"}) {
            nodes.add(new com.lib.request.NodeBean<>(name, new com.google.gson.Gson().fromJson("{\"data\":[\"a.png\",\"b.png\"],\"tag\":\"back\"}", com.android.customization.model.decorator.IconMarkBean.class), ""));
        }
        app.picker.customization.ThemedIconCallback themedIcons = new app.picker.customization.ThemedIconCallback(
                new androidx.lifecycle.ViewModelProvider(activity).get(app.callbacks.WallpaperStateViewModel.class));
        themedIcons.onResult(nodes);
        idle();
        View plain = find(picker.iconMarkSection.sectionView, View.class, new ArrayList<>()).stream()
                .filter(v -> v.getId() == com.welrovan.os14.launcher.R.id.icon_back_2).findFirst().get();
        (plain.hasOnClickListeners() ? plain : (View) plain.getParent()).performClick();
        idle();
        // The identical list is delivered again, and the counter text, not a stored preference, is
        // what must reset.
        themedIcons.onResult(nodes);
        idle();
        assertEquals("Selected 0/2", picker.iconMarkSection.countView.getText().toString());
    }

    String tapSwatch(int position) {
        return tapSwatch(picker, position);
    }

    /** Taps the swatch at the position on picker's Colors section's first page; gives the colour scheme it stands for. */
    public static String tapSwatch(ThemePickerFragment picker, int position) {
        // Takes the first ThemeGridAdapter grid that has laid out more than one child, which skips
        // grids whose swatches are not yet bound.
        androidx.recyclerview.widget.RecyclerView grid = find(picker.colorSection.sectionView, androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>())
                .stream().filter(r -> r.getAdapter() instanceof app.adapter.ThemeGridAdapter && r.getChildCount() > 1).findFirst().get();
        // The scheme is read from the option before the click so callers can search stored
        // preference strings for the returned JSON.
        String scheme = new com.google.gson.Gson().toJson(((com.android.customization.model.color.ColorOption)
                ((app.colorpicker.ColorGridController) ((app.adapter.ThemeGridAdapter) grid.getAdapter()).source).options.get(position)).toScheme());
        // Assumes the child at this index shows the option at the same adapter position, which
        // holds while children are laid out from position 0.
        grid.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return scheme;
    }

    void tapShape(String title) {
        for (CheckBox box : find(picker.iconStrokeSection.sectionView, CheckBox.class, new ArrayList<>())) {
            // contentEquals compares the String title with the box's CharSequence text; every
            // matching shown box is clicked.
            if (title.contentEquals(box.getText())) box.performClick();
        }
    }

    @Test
    public void aColourLeftWithBackIsNotAppliedByAShapesApply() {
        // Scheme 1 is applied, scheme 2 is tapped in a later picker and left with back, then a
        // third picker applies only a shape; the stored overlay must keep scheme 1 and not pick up
        // the abandoned one.
        String applied = tapSwatch(1);
        apply();
        start(); // a later run of the launcher
        String left = tapSwatch(2);
        activity.onBackPressed();
        start();
        tapShape("Circle");
        apply();
        assertEquals("circle", stored("icon_shape_name"));
        assertTrue(stored("theme_customization_overlay_packages").contains(applied));
        assertFalse(stored("theme_customization_overlay_packages").contains(left));
    }

    @Test
    public void aColourTappedAfterAnApplyIsOnlyPreviewed() {
        tapSwatch(1);
        apply();
        String applied = stored("theme_customization_overlay_packages");
        // open() keeps the ColorManager, unlike start(), so this is a reopening in the same
        // process.
        open();
        String left = tapSwatch(2);
        activity.onBackPressed();
        // After back the applied overlay is unchanged and the tapped colour lives only under the
        // preview key.
        assertEquals(applied, stored("theme_customization_overlay_packages"));
        assertTrue(stored("theme_customization_overlay_packages_preview").contains(left));
    }

    @Test
    public void aPickedColourIsPreviewedAndStoredOnApply() {
        assertEquals("Basic colors", picker.colorSection.tabLayout.getTabAt(0).getText().toString()); // the untagged presets' tab
        String scheme = tapSwatch(1);
        assertTrue(stored("theme_customization_overlay_packages_preview").contains(scheme));
        apply();
        assertTrue(stored("theme_customization_overlay_packages").contains(scheme));
    }

    @Test
    public void aColourTappedAfterDefaultIsChosenAlone() {
        com.android.customization.model.color.ColorSectionController colours = picker.colorSection;
        assertEquals(List.of(colours.defaultOption), colours.selectedOptions); // a first opening: Default alone
        String scheme = tapSwatch(1);
        assertEquals(1, colours.selectedOptions.size());
        // The preview holds a one-element JSON array, so tapping a colour drops Default rather
        // than adding to it.
        assertEquals("[" + scheme + "]", stored("theme_customization_overlay_packages_preview"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void defaultTappedAfterAColourIsChosenAloneAndApplyLeavesTheIconsTheirOwnColours() throws Exception {
        com.welrovan.os14.launcher.Launcher launcher = com.welrovan.os14.launcher.IconLookTest.start(); // its red app on the desktop
        open();
        tapSwatch(1);
        tapSwatch(0); // Default
        assertEquals(List.of(picker.colorSection.defaultOption), picker.colorSection.selectedOptions);
        // After apply the red icon's centre pixel must still be pure red, so Default puts no tint
        // on icons.
        com.welrovan.os14.launcher.IconLookTest.apply(picker, launcher);
        android.graphics.Bitmap icon = com.welrovan.os14.launcher.IconLookTest.redIcon(launcher);
        assertEquals(android.graphics.Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void aColourTickedOffLosesItsFrameAndTheChosenOneKeepsIt() {
        tapSwatch(1);
        tapSwatch(2);
        tapSwatch(1); // A ticked off, B still chosen
        // A swatch's frame shows as the activated state of the child at the same position in the
        // selected grid.
        androidx.recyclerview.widget.RecyclerView swatches = picker.colorSection.selectedGrid.recyclerView;
        assertFalse(swatches.getChildAt(1).isActivated());
        assertTrue(swatches.getChildAt(2).isActivated());
    }

    @Test
    public void aCustomColourFromThePanelIsPreviewed() {
        picker.colorSection.viewPager.setCurrentItem(1, false); // the custom colour's page
        idle();
        // Finds the grid on the pages whose source is a ColorGridController; its first option is
        // the custom colour entry.
        androidx.recyclerview.widget.RecyclerView grid = find(picker.colorSection.viewPager, androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>())
                .stream().filter(r -> r.getAdapter() instanceof app.adapter.ThemeGridAdapter && ((app.adapter.ThemeGridAdapter) r.getAdapter()).source instanceof app.colorpicker.ColorGridController).findFirst().get();
        com.android.customization.model.color.ColorCustomOption custom = (com.android.customization.model.color.ColorCustomOption) ((app.colorpicker.ColorGridController) ((app.adapter.ThemeGridAdapter) grid.getAdapter()).source).options.get(0);
        assertEquals("color_custom", custom.getForegroundColors().get(0).type);
        grid.getChildAt(0).performClick();
        idle();
        // Tapping the custom entry opens the panel as a fragment under this tag.
        com.android.customization.model.color.ColorPickerPanel panel = (com.android.customization.model.color.ColorPickerPanel) activity.getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment");
        // The hub is laid out 360 by 20 by hand so a touch at x 120, y 10 lands inside it; that
        // single ACTION_DOWN picks a colour.
        panel.colorHubView.layout(0, 0, 360, 20);
        panel.colorHubView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 120, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(stored("theme_customization_overlay_packages_preview").contains(new com.google.gson.Gson().toJson(custom.toScheme())));
        controller.recreate(); // a rotation: the system makes the open panel again
        idle();
        // The panel is fetched from the recreated activity; a non-null colorHubView shows its
        // views were built again.
        panel = (com.android.customization.model.color.ColorPickerPanel) controller.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment");
        assertNotNull(panel.colorHubView);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aColourWrittenAfterTheOtherLooksNoticesStillColoursTheDesktop() throws Exception {
        com.welrovan.os14.launcher.Launcher launcher = com.welrovan.os14.launcher.IconLookTest.start();
        android.graphics.Bitmap icon = com.welrovan.os14.launcher.IconLookTest.redIcon(launcher);
        assertEquals(android.graphics.Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        open();
        tapSwatch(1);
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        com.android.customization.model.color.ColorManager.executor.submit(() -> { held.await(); return null; }); // the colour's write waits behind it
        // apply() is not used here because its idle() would wait on the colour executor, which
        // stays blocked until the latch is released.
        picker.toolbar.getMenu().findItem(0x7f0a0043).getActionView().performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the launcher handles the shapes' and stroke's notices
        // Releasing the latch lets the colour write run only after the other notices were handled;
        // the desktop icon must still end up tinted away from pure red.
        held.countDown();
        com.welrovan.os14.launcher.IconLookTest.idle();
        icon = com.welrovan.os14.launcher.IconLookTest.redIcon(launcher);
        assertNotEquals(android.graphics.Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }
}

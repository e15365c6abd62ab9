/*
 * Exercises the icon studio from its home screen through the editor. The home's button starts
 * MainActivity, which loads a saved pack named by the "config" extra from configs.json under
 * icon_studio/configs in the app's external files. The tests drive the editor's sheets, buttons
 * and picker, then check the results through its state holders, the broadcasts it sends and the
 * files it writes. Work that ends off the main thread is awaited by bounded loops that sleep and
 * idle the main looper. openEditor and placed are helpers the later tests share.
 */
package com.galnerel.edit.studio;

import com.android.wallpaper.picker.PickerApplyTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import android.view.View;
import android.widget.TextView;
import app.jalrovik.ColorEditBottomSheet;
import app.jalrovik.LogoEffectFragment;
import java.util.ArrayList;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The icon studio: its home opens the editor, whose apply asks the launcher to use the edited icon set. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTest {
    @Test
    public void homeOpensTheEditorAndTheEditorAppliesItsIconSet() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what the home posted during setup, so the button's click handling is in place
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.secondButton.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // a pack the user saved before (as the editor's save writes it), opened as the home's list opens it
        java.io.File saved = new java.io.File(home.getExternalFilesDir(null), "icon_studio/configs/Mine/configs.json");
        saved.getParentFile().mkdirs();
        try { java.nio.file.Files.writeString(saved.toPath(), "{\"title\":\"Mine\"}"); } catch (java.io.IOException e) { throw new AssertionError(e); }
        // The "config" extra names the folder under icon_studio/configs that the editor loads.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, open.putExtra("config", "Mine")).setup().get();
        // The pack loads asynchronously: up to 100 steps of 50 ms of looper time, stopping early
        // once the state's title reads "Mine". If it never does, the assertions further on fail
        // instead of the loop hanging.
        for (int i = 0; i < 100 && !"Mine".equals(editor.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        // recolour: the Logo tab's Color sheet turned to a linear gradient
        LogoEffectFragment logo = (LogoEffectFragment) editor.tabPagesState.getValue().get(0);
        for (TextView label : PickerApplyTest.find(logo.requireView(), TextView.class, new ArrayList<>())) {
            // The click is sent to the label's parent view, the row that holds the label, rather
            // than to the text itself.
            if ("Color".contentEquals(label.getText())) ((View) label.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The Color sheet is a child fragment of the Logo tab, so it is looked up in that tab's
        // child manager by its tag.
        ColorEditBottomSheet sheet = (ColorEditBottomSheet) logo.getChildFragmentManager().findFragmentByTag("ColorEditBottomSheetFragment");
        sheet.binding.styleSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // After the switch the first colour of the logo must hold two hex codes, where the test
        // expects a single colour before.
        assertEquals(2, editor.iconConfigFlow.getValue().logo.colors.get(0).hexCode.size());
        // The change alone, before any apply, must already have broadcast UPDATE_ICONS.
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "UPDATE_ICONS".equals(i.getAction())));

        // apply: the launcher is asked to use the edited pack
        editor.binding.helpButton.performClick();
        // The first apply_icon_pack broadcast is taken; findFirst().get() throws if none was sent,
        // which fails the test.
        Intent apply = shadowOf(editor.getApplication()).getBroadcastIntents().stream().filter(i -> "apply_icon_pack".equals(i.getAction())).findFirst().get();
        assertEquals("Mine", apply.getStringExtra("extra_icon_pack"));

        // the icon picker (export button) lists the apps by label
        ArrayList<items.IconItem> apps = new ArrayList<>();
        // The apps are handed over in the order Zoo, Alarm; the picker must list them by label, so
        // Alarm comes first.
        for (String title : new String[]{"Zoo", "Alarm"}) apps.add(new items.IconItem(title, null, null, null, null, new android.content.ComponentName(editor, title)));
        editor.getIconPacksState().setValue(apps);
        editor.binding.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.holder.IconPickerFragment picker = (app.holder.IconPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
        assertEquals("Alarm", picker.getAdapter().getCurrentList().get(0).title);

        // a long press picks Alarm, whose own config the save button keeps: sub_configs.json lists it for the next opening
        shadowOf(Looper.getMainLooper()).idle();
        // measure(0, 0) passes UNSPECIFIED for both sides; the fixed layout then gives the list
        // room to bind position 0.
        androidx.recyclerview.widget.RecyclerView list = PickerApplyTest.find(picker.requireView(), androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>()).get(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        editor.binding.refreshButton.performClick();
        java.io.File subs = new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs/Mine/sub_configs.json");
        // A file of two bytes or fewer would be an empty JSON array or object, so the loop waits
        // for more than that. Real sleeps give the writing thread time; each idle runs what it
        // posts back.
        for (int i = 0; i < 100 && !(subs.exists() && subs.length() > 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A fresh editor on the same pack shows that the pick was persisted, not just held in the
        // first editor's memory.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(home, MainActivity.class).putExtra("config", "Mine")).setup().get();
        for (int i = 0; i < 100 && again.getIconListState().getValue().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each entry of the icon list is itself a list of IconConfig; the first config of the
        // first entry must be the Alarm icon kept above.
        assertEquals("Alarm", ((com.galnerel.edit.studio.bean.IconConfig) ((java.util.List<?>) again.getIconListState().getValue().get(0)).get(0)).title);
    }

    /** Opens the studio from the launcher's settings row, then the saved pack "Mine" in the editor, its config loaded. */
    static MainActivity openEditor() throws Exception {
        // The home is opened with the intent that the launcher's "pref_icon_studio" settings row
        // starts.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, com.welrovan.os14.launcher.IconLookTest.openFromSettings("pref_icon_studio", HomeActivity.class)).setup().get();
        java.io.File saved = new java.io.File(home.getExternalFilesDir(null), "icon_studio/configs/Mine/configs.json");
        saved.getParentFile().mkdirs();
        // Written before the tap so the editor finds "Mine" when it loads.
        java.nio.file.Files.writeString(saved.toPath(), "{\"title\":\"Mine\"}");
        home.binding.secondButton.performClick();
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity().putExtra("config", "Mine")).setup().get();
        // Same bounded wait as in the first test: at most 5 seconds of looper time until the
        // pack's title is "Mine".
        for (int i = 0; i < 100 && !"Mine".equals(editor.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return editor;
    }

    /** Where a view lies in its window; fails unless it is shown at a real size. */
    static android.graphics.Rect placed(View view) {
        // Fails the calling test at once for a hidden view or one with zero width or height, so no
        // empty rect is handed back.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, with right and bottom exclusive. Example: a 100x50 view at (10, 20)
        // gives Rect(10, 20, 110, 70).
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void editorShowsItsControlsApartAndSavesTheNamedPack() throws Exception {
        MainActivity editor = openEditor();
        // the preview, the buttons (with their words), the tabs and the tab's effects each have their own place
        View[] controls = {editor.binding.previewImage, editor.binding.settingsButton, editor.binding.helpButton, editor.binding.exportButton,
                editor.binding.saveButton, editor.binding.shareButton, editor.binding.importButton, editor.binding.tabLayout, editor.binding.viewPager};
        View decor = editor.getWindow().getDecorView();
        // Each control is checked against the ones before it, so the nine controls give 36 pairs.
        // Rect.intersects ignores shared edges, so controls may touch but not overlap.
        for (int i = 0; i < controls.length; i++) {
            android.graphics.Rect rect = placed(controls[i]);
            assertTrue(rect.bottom <= decor.getHeight() && rect.right <= decor.getWidth());
            // Buttons are TextViews too, so each labelled control must show some text.
            if (controls[i] instanceof TextView) assertTrue(((TextView) controls[i]).getText().length() > 0);
            for (int j = 0; j < i; j++) assertTrue(!android.graphics.Rect.intersects(rect, placed(controls[j])));
        }
        TextView colour = PickerApplyTest.find(editor.tabPagesState.getValue().get(0).requireView(), TextView.class, new ArrayList<>())
                .stream().filter(label -> "Color".contentEquals(label.getText())).findFirst().get();
        // The Color label must start at or below the bottom of its row's first child, which puts
        // it under that child rather than beside or over it.
        assertTrue(placed(colour).top >= placed(((android.view.ViewGroup) colour.getParent()).getChildAt(0)).bottom);

        // "New pack" asks for a name; the pack is kept under the name typed
        editor.binding.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.EditText name = PickerApplyTest.find(dialog.getWindow().getDecorView(), android.widget.EditText.class, new ArrayList<>()).get(0);
        placed(name);
        name.setText("Studio pack");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The typed name, space included, becomes the pack's folder name.
        java.io.File kept = new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs/Studio pack/configs.json");
        for (int i = 0; i < 100 && !kept.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The saved JSON must carry the typed name as its title.
        assertTrue(java.nio.file.Files.readString(kept.toPath()).contains("\"title\":\"Studio pack\""));
    }

    @Test
    public void logoSheetStacksItsLabelledSlidersAndTheScaleSliderSizesTheLogo() throws Exception {
        MainActivity editor = openEditor();
        LogoEffectFragment logo = (LogoEffectFragment) editor.tabPagesState.getValue().get(0);
        for (TextView label : PickerApplyTest.find(logo.requireView(), TextView.class, new ArrayList<>())) {
            if ("Logo".contentEquals(label.getText())) ((View) label.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The logo settings sheet is found by type among the tab's child fragments.
        app.jalrovik.LogoSettingsFragment sheet = (app.jalrovik.LogoSettingsFragment) logo.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.jalrovik.LogoSettingsFragment).findFirst().get();
        // The array is in the expected top-to-bottom screen order, which differs from the order of
        // the field names.
        com.galnerel.edit.studio.views.SeekbarContainerView[] sliders = {sheet.binding.firstSeekbar, sheet.binding.fifthSeekbar,
                sheet.binding.thirdSeekbar, sheet.binding.fourthSeekbar, sheet.binding.sixthSeekbar, sheet.binding.seventhSeekbar};
        // Stacking starts under the action button; each slider must begin at or below the bottom
        // of the view above it and carry a label.
        int above = placed(sheet.binding.actionButton).bottom;
        for (com.galnerel.edit.studio.views.SeekbarContainerView slider : sliders) {
            android.graphics.Rect rect = placed(slider);
            assertTrue(rect.top >= above && slider.binding.startText.getText().length() > 0);
            above = rect.bottom;
        }
        assertEquals("Scale", sheet.binding.fifthSeekbar.binding.startText.getText().toString());
        android.widget.SeekBar scale = sheet.binding.fifthSeekbar.binding.seekbar;
        // The listener is called straight away as a user drag to 60, so no touch events are
        // needed.
        shadowOf(scale).getOnSeekBarChangeListener().onProgressChanged(scale, 60, true);
        // The progress reaches the logo as a fraction: 60 gives 0.6.
        assertEquals(0.6f, sheet.logo.size, 0.001f);
    }

    @Test
    public void zoomScalesOnlyThePreviewCard() throws Exception {
        MainActivity editor = openEditor();
        editor.binding.backButton.performClick(); // +
        // Lets 300 ms of main-looper time pass before the scale is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // One step of zoom from 100% gives 1.1, shown below as "110%".
        assertEquals(1.1f, editor.binding.previewCard.getScaleX(), 0.001f);
        // The root stays at 1, so only the card scales, and the image scales with it because the
        // card is its parent.
        assertEquals(1f, editor.binding.getRoot().getScaleX(), 0f);
        assertEquals(editor.binding.previewCard, editor.binding.previewImage.getParent());
        assertEquals("110%", editor.binding.previewPercent.getText().toString());
    }

    /** Pick app lists the apps under their labels; a long press picks one, Save icon keeps it and comes back for the next. */
    @Test
    public void pickerLabelsItsAppsAndSaveIconKeepsTwoIconsOneAfterTheOther() throws Exception {
        MainActivity editor = openEditor();
        ArrayList<items.IconItem> apps = new ArrayList<>();
        for (String title : new String[]{"Zoo", "Alarm"}) apps.add(new items.IconItem(title, null, null, null, null, new android.content.ComponentName(editor, title)));
        editor.getIconPacksState().setValue(apps);
        java.io.File subs = new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs/Mine/sub_configs.json");
        // Two rounds: round 0 long-presses position 0 (Alarm, after sorting by label) and round 1
        // position 1 (Zoo).
        for (int pick = 0; pick < 2; pick++) {
            editor.binding.exportButton.performClick(); // Pick app
            shadowOf(Looper.getMainLooper()).idle();
            app.holder.IconPickerFragment picker = (app.holder.IconPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
            androidx.recyclerview.widget.RecyclerView list = PickerApplyTest.find(picker.requireView(), androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>()).get(0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            View tile = list.findViewHolderForAdapterPosition(pick).itemView;
            assertEquals(pick == 0 ? "Alarm" : "Zoo", PickerApplyTest.find(tile, TextView.class, new ArrayList<>()).get(0).getText().toString());
            tile.performLongClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(editor.binding.refreshButton.isShown());
            editor.binding.refreshButton.performClick(); // Save icon
            // The loading view must show right after the tap; the loop below then waits until the
            // Save icon button shows again.
            assertTrue(editor.binding.loadingView.isShown());
            for (int i = 0; i < 100 && !editor.binding.refreshButton.isShown(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertTrue(editor.binding.refreshButton.isShown() && !editor.binding.loadingView.isShown());
        String kept = java.nio.file.Files.readString(subs.toPath());
        // Both titles are in sub_configs.json, so the second save added to the first rather than
        // replacing it.
        assertTrue(kept.contains("\"Alarm\"") && kept.contains("\"Zoo\""));
    }
}

package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.galnerel.edit.studio.MainActivity;
import com.galnerel.edit.studio.views.SeekbarContainerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The icon studio's effect sheets: what each sets is drawn in the studio's preview and on the desktop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioEffectsTest {

    /** Opens the effect labelled label on the studio's tab page, which shows its sheet. */
    static Fragment openSheet(MainActivity editor, int tab, String label) {
        Fragment page = editor.tabPagesState.getValue().get(tab);
        View entry = IconLookTest.find(page.requireView(), v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sheets = page.getChildFragmentManager().getFragments();
        return sheets.get(sheets.size() - 1);
    }

    /** Drags a sheet's slider to progress, as a user's finger would. */
    static void slide(SeekbarContainerView row, int progress) {
        SeekBar bar = row.binding.seekbar;
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    /** Waits until the studio's preview shows other pixels than before (none: any), and gives them; what fails tells what. */
    static Bitmap newPreview(MainActivity editor, Bitmap before, String what) throws Exception {
        Bitmap now = null;
        for (int i = 0; i < 100 && (now == null || before != null && now.sameAs(before)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            BitmapDrawable shown = (BitmapDrawable) editor.binding.previewImage.getDrawable();
            now = shown == null ? null : shown.getBitmap();
        }
        assertTrue(what, now != null && (before == null || !now.sameAs(before)));
        return now;
    }

    @Test
    public void aLogoStrokeSetInTheStudioIsDrawnInThePreviewAndOnTheDesktop() throws Exception {
        Launcher launcher = IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        Bitmap plain = newPreview(editor, null, "the picked app");
        IconLookTest.assertAppliedPlate(editor, launcher, Color.GREEN); // without the stroke: the green plate round the red picture

        app.jalrovik.StrokeSettingsFragment stroke = (app.jalrovik.StrokeSettingsFragment) openSheet(editor, 0, "Stroke");
        slide(stroke.binding.secondSeekbar, 92); // width
        slide(stroke.binding.firstSeekbar, 90);  // opacity
        Bitmap stroked = newPreview(editor, plain, "Stroke");
        int outline = stroked.getPixel(96, 16); // above the red picture, where the plate was green
        assertTrue(Color.red(outline) > 200 && Color.blue(outline) > 200 && plain.getPixel(96, 16) == Color.GREEN);
        assertEquals(Color.RED, stroked.getPixel(96, 96));

        IconLookTest.saveIcon(editor);
        editor.binding.helpButton.performClick(); // Apply
        FolderTest.idle();
        FolderTest.idle();
        Bitmap icon = IconLookTest.redIcon(launcher);
        int size = icon.getWidth();
        int top = icon.getPixel(size / 2, size / 12);
        assertTrue(Color.red(top) > 200 && Color.blue(top) > 200);
        assertEquals(Color.RED, icon.getPixel(size / 2, size / 2));
    }

    /** Each effect sheet, opened and moved (its switch on, its first picture picked), changes the preview's pixels. */
    @Test
    public void everyEffectSheetChangesThePreview() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        Bitmap before = newPreview(editor, null, "the picked app");
        // by tab: the background's, the logo's, the global ones (the outer ones last, as they cover the inner ones)
        String[][] sheets = {{"Color", "Shadow", "InnerShadow", "LongShadow", "Blur", "Stroke"},
                {"Shadow", "InnerShadow", "Stroke", "Shape"}, {"Glossy", "Texture", "Decoration"}};
        for (int tab : new int[]{1, 0, 2}) {
            editor.binding.tabLayout.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            for (String label : sheets[tab]) {
                Thread.sleep(150); // the preview redraws at most once in 100 ms (MainActivity.refreshIfDue)
                Fragment sheet = openSheet(editor, tab, label);
                View view = sheet.requireView();
                CompoundButton on = (CompoundButton) IconLookTest.find(view, v -> v instanceof CompoundButton);
                if (on != null && !on.isChecked()) on.performClick();
                RecyclerView pictures = sheet instanceof app.jalrovik.TextureFragment ? ((app.jalrovik.TextureFragment) sheet).binding.recyclerView
                        : sheet instanceof app.jalrovik.DecorationFragment ? ((app.jalrovik.DecorationFragment) sheet).binding.decorationListRv
                        : sheet instanceof app.jalrovik.ShapePickerSheetFragment ? ((app.jalrovik.ShapePickerSheetFragment) sheet).binding.recyclerView : null;
                if (sheet instanceof app.jalrovik.ColorEditBottomSheet) { // a linear gradient, whose sliders then show
                    ((app.jalrovik.ColorEditBottomSheet) sheet).binding.styleSpinner.setSelection(1);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                if (pictures != null) {
                    pictures.measure(0, 0);
                    pictures.layout(0, 0, 1080, 300);
                    pictures.getChildAt(0).performClick();
                }
                // the first slider a little way along; the blur's (its size) at the whole icon, as a smaller copy hides behind the logo
                slide(com.android.wallpaper.picker.PickerApplyTest.find(view, SeekbarContainerView.class, new ArrayList<>()).get(0),
                        sheet instanceof app.jalrovik.BlurSettingsFragment ? 100 : 5);
                before = newPreview(editor, before, label);
            }
        }
        save(editor.getWindow().getDecorView(), "target/studio-effects-preview.png");
    }

    /** Global → Texture → Choose image: a picture of Pictures/icon_studio/texture tapped in the grid joins the textures, is chosen and drawn in the preview. */
    @Test
    public void aPictureTappedInTheChooseImageGridIsTheTextureDrawnInThePreview() throws Exception {
        java.io.File pictures = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "icon_studio/texture");
        pictures.mkdirs();
        Bitmap blue = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, "blue.png"))) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        Bitmap before = newPreview(editor, null, "the picked app");
        editor.binding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.TextureFragment sheet = (app.jalrovik.TextureFragment) openSheet(editor, 2, "Texture");
        if (!sheet.binding.firstSwitch.isChecked()) sheet.binding.firstSwitch.performClick(); // on
        sheet.binding.actionButton.performClick(); // Choose image
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = ((app.iconpack.IconPackFragment) sheet.getParentFragmentManager().findFragmentByTag("ImageSelectDialog")).binding.recyclerView;
        for (int i = 0; i < 50 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 300);
        grid.getChildAt(0).performClick();
        Bitmap textured = newPreview(editor, before, "the picked picture");
        assertEquals(Color.GREEN, before.getPixel(20, 20));
        assertEquals(Color.BLUE, textured.getPixel(20, 20)); // the plate under the picture
        assertEquals("blue.png", sheet.texture.type);
        java.util.function.BooleanSupplier listed = () -> sheet.getTextureAdapter().getCurrentList().stream().anyMatch(o -> "blue.png".equals(((app.jalrovik.OptionsItem) o).getName()));
        for (int i = 0; i < 50 && !listed.getAsBoolean(); i++) { // the list's diff runs off the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(listed.getAsBoolean());
    }

    /** Global → Decoration: a sticker dragged past two others lands where it is shown, and its remove control removes it. */
    @Test
    public void aDecorationDraggedPastTwoOthersIsKeptWhereShownAndItsRemoveControlRemovesIt() throws Exception {
        MainActivity editor = IconLookTest.openStudio();
        editor.binding.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.DecorationFragment sheet = (app.jalrovik.DecorationFragment) openSheet(editor, 2, "Decoration");
        RecyclerView cells = sheet.binding.decorationRv;
        for (int added = 0; added < 2; added++) { // the add cell, twice: three stickers
            cells.measure(0, 0);
            cells.layout(0, 0, 1080, 300);
            ((app.jalrovik.KeyBindingHolder) cells.findViewHolderForAdapterPosition(sheet.decorations.size())).binding.firstImage.performClick();
        }
        cells.measure(0, 0);
        cells.layout(0, 0, 1080, 300);
        List<Object> shown = new ArrayList<>(sheet.decorations);
        app.jalrovik.KeyBindingHolder first = (app.jalrovik.KeyBindingHolder) cells.findViewHolderForAdapterPosition(0);
        // the first sticker dragged over the third, as the list's touch helper reports it
        new app.jalrovik.DecorationDragCallback(sheet.decorationListAdapter, sheet.decorations, sheet).onMove(cells, first, cells.findViewHolderForAdapterPosition(2));
        assertEquals(List.of(shown.get(1), shown.get(2), shown.get(0)), sheet.decorations);
        first.binding.secondImage.performClick(); // its remove control
        assertEquals(List.of(shown.get(1), shown.get(2)), sheet.decorations);
    }

    /** The colour icon sheet's Shape page (long press, edit) shows each shape in its own outline. */
    @Test
    public void theShapePageShowsEachShapeInItsOwnOutline() throws Exception {
        Launcher launcher = IconLookTest.start();
        com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment sheet = IconLookTest.openEditMode(launcher);
        View root = sheet.requireDialog().getWindow().getDecorView();
        root.requestLayout(); // back to the window's own width, which the pager scrolls by
        FolderTest.idle();
        sheet.getBinding().tabLayout.getTabAt(2).select(); // "Shape"
        FolderTest.idle();
        RecyclerView shapes = (RecyclerView) IconLookTest.find(root, v -> v.getId() == R.id.id_7f0a08e6);
        List<Bitmap> seen = new ArrayList<>();
        for (int i = 0; i < shapes.getChildCount(); i++) {
            ImageView shape = (ImageView) IconLookTest.find(shapes.getChildAt(i), v -> v instanceof ImageView);
            Bitmap drawn = androidx.core.graphics.drawable.DrawableKt.toBitmap(shape.getDrawable(), 48, 48, null);
            for (Bitmap other : seen) assertFalse(drawn.sameAs(other));
            seen.add(drawn);
        }
        assertEquals(24, seen.size());
        save(root, "target/studio-shape-page.png");
    }

    /** Background → Shape: a tile tapped draws its shape in the preview, and the app's look saved before stays saved. */
    @Test
    public void aShapeTileRedrawsThePreviewAndKeepsTheSavedIcon() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        IconLookTest.saveIcon(editor);
        Bitmap before = newPreview(editor, null, "the picked app");
        editor.binding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(150); // past MainActivity.refreshIfDue's 100 ms
        RecyclerView shapes = ((app.jalrovik.ShapePickerSheetFragment) openSheet(editor, 1, "Shape")).binding.recyclerView;
        shapes.measure(0, 0);
        shapes.layout(0, 0, 1080, 300);
        shapes.getChildAt(0).performClick(); // the circle
        Bitmap shaped = newPreview(editor, before, "the shape tile");
        assertEquals(Color.GREEN, before.getPixel(20, 20));
        assertEquals(0, Color.alpha(shaped.getPixel(20, 20))); // outside the circle
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs/Mine/Red").exists());
    }

    /** Logo → Color: the styles picked in its spinner in turn, then its first swatch tapped and the colour hex typed in the picker. */
    static app.jalrovik.ColorEditBottomSheet pickLogoColour(MainActivity editor, String hex, int... styles) throws Exception {
        Thread.sleep(150); // past MainActivity.refreshIfDue's 100 ms
        app.jalrovik.ColorEditBottomSheet sheet = (app.jalrovik.ColorEditBottomSheet) openSheet(editor, 0, "Color");
        for (int style : styles) {
            sheet.binding.styleSpinner.setSelection(style);
            shadowOf(Looper.getMainLooper()).idle();
        }
        sheet.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.ColorPickerDialogFragment picker = (app.jalrovik.ColorPickerDialogFragment) sheet.getParentFragmentManager().findFragmentByTag("ColorSelectFragment");
        Thread.sleep(150);
        picker.mHexVal.setText(hex);
        picker.mHexVal.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        return sheet;
    }

    @Test
    public void theLogoSwatchTakesItsColourAfterLinearThenNormal() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        app.jalrovik.ColorEditBottomSheet sheet = pickLogoColour(editor, "#FF0000FF", 1, 0); // Linear, Normal
        assertEquals(java.util.List.of("#ff0000ff"), sheet.colorInfo.hexCode);
    }

    @Test
    public void theLogoColourPickedOnTheFirstSwatchIsDrawnInThePreview() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        newPreview(editor, null, "the picked app");
        pickLogoColour(editor, "#FF0000FF");
        Bitmap preview = null;
        for (int i = 0; i < 50 && (preview == null || preview.getPixel(96, 96) != Color.BLUE); i++) preview = newPreview(editor, null, "the logo");
        assertEquals(Color.BLUE, preview.getPixel(96, 96));
    }

    /** Each third-party foreground mode picked on the Logo tab draws the app's icon (red, a white square in its middle) its own way. */
    @Test
    public void eachThirdPartyForegroundModeDrawsTheAppsIconItsOwnWay() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        for (int x = 32; x < 64; x++) for (int y = 32; y < 64; y++) picture.setPixel(x, y, Color.WHITE);
        IconLookTest.pickRed(editor, new BitmapDrawable(editor.getResources(), picture));
        Bitmap shown = newPreview(editor, null, "the picked app");
        Fragment logoTab = editor.tabPagesState.getValue().get(0);
        int w = Color.WHITE, r = Color.RED, g = Color.GREEN;
        // by mode: the middle (the white square), the red round it, the plate above the logo
        int[][] expected = {{w, r, g}, {w, g, g}, {w, 0xFF363636, g}, {w, w, g}, {g, g, g}, {w, r, r}, {w, r, r}};
        for (int mode : new int[]{0, 6, 1, 3, 4, 5, 2}) {
            if (mode > 0) {
                pickMode(logoTab, mode);
                shown = newPreview(editor, shown, "mode " + mode);
            }
            assertEquals("mode " + mode, List.of(expected[mode][0], expected[mode][1], expected[mode][2]),
                    List.of(shown.getPixel(96, 96), shown.getPixel(96, 45), shown.getPixel(96, 16)));
            // the edge lines (3 on white, 4 alone): one at the white square's side, unlike its middle
            if (mode == 3 || mode == 4) assertTrue(Math.abs(Color.red(shown.getPixel(73, 96)) - Color.red(shown.getPixel(96, 96))) > 80);
        }
        // the grey tones tinted with the logo's colour (typed, then the mode picked again): white to blue, the red's grey to a dark blue
        IconLookTest.typeColour(logoTab, "#FF0000FF");
        pickMode(logoTab, 2);
        shown = newPreview(editor, shown, "the logo's colour");
        assertEquals(List.of(Color.BLUE, 0xFF000036), List.of(shown.getPixel(96, 96), shown.getPixel(96, 45)));
    }

    /** Picks mode in the Logo tab's third-party foreground list. */
    static void pickMode(Fragment logoTab, int mode) throws Exception {
        Thread.sleep(150); // the preview redraws at most once in 100 ms
        View entry = IconLookTest.find(logoTab.requireView(), v -> v instanceof TextView && "第三方前景图".contentEquals(((TextView) v).getText()));
        ((View) entry.getParent()).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, mode, mode);
    }

    /** The granted folder as a documents provider serves it: each document a file, its id the file's path. */
    public static class FolderProvider extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            java.io.File file = new java.io.File(android.provider.DocumentsContract.getDocumentId(uri));
            java.io.File[] rows = "children".equals(uri.getLastPathSegment()) ? file.listFiles() : new java.io.File[]{file};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (java.io.File row : rows) {
                if (!row.exists()) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = switch (projection[i]) {
                        case android.provider.DocumentsContract.Document.COLUMN_DOCUMENT_ID -> row.getPath();
                        case android.provider.DocumentsContract.Document.COLUMN_DISPLAY_NAME -> row.getName();
                        case android.provider.DocumentsContract.Document.COLUMN_MIME_TYPE ->
                                row.isDirectory() ? android.provider.DocumentsContract.Document.MIME_TYPE_DIR : "application/zip";
                        default -> null;
                    };
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new java.io.File(android.provider.DocumentsContract.getDocumentId(uri)), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Pictures/icon_studio holding the pack iconpack/P.zip (its appfilter gives the red app the picture plum, a blue square);
     * the studio opened with New from its settings row, its permission dialog's OK, and the folder picker answered with that folder.
     */
    static MainActivity newStudioWithPackFolder() throws Exception {
        java.io.File folder = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "icon_studio");
        java.io.File zip = new java.io.File(folder, "iconpack/P.zip");
        zip.getParentFile().mkdirs();
        Bitmap plum = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        plum.eraseColor(Color.BLUE);
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("appfilter.xml"));
            out.write(("<resources><item component=\"" + IconLookTest.RED + "\" drawable=\"plum\"/></resources>").getBytes());
            out.putNextEntry(new java.util.zip.ZipEntry("plum.png"));
            plum.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        org.robolectric.Robolectric.setupContentProvider(FolderProvider.class, "com.example.documents");
        com.galnerel.edit.studio.HomeActivity home = org.robolectric.Robolectric.buildActivity(com.galnerel.edit.studio.HomeActivity.class,
                IconLookTest.openFromSettings("pref_icon_studio", com.galnerel.edit.studio.HomeActivity.class)).setup().get();
        home.binding.secondButton.performClick(); // New
        MainActivity editor = org.robolectric.Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !"IconPack".equals(editor.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(editor).receiveResult(picker, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri("com.example.documents", folder.getPath())));
        return editor;
    }

    /** Logo → Logo, its pack button: the pack list, laid out, and the names its rows show. */
    static app.jalrovik.IconPackDialogFragment openPackList(MainActivity editor, List<String> shown) {
        app.jalrovik.LogoSettingsFragment sheet = (app.jalrovik.LogoSettingsFragment) openSheet(editor, 0, "Logo");
        sheet.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.jalrovik.IconPackDialogFragment packs = (app.jalrovik.IconPackDialogFragment) sheet.getParentFragmentManager().findFragmentByTag("IconPackSelectFragment");
        RecyclerView rows = packs.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) IconLookTest.find(rows.getChildAt(i), v -> v instanceof TextView)).getText().toString());
        }
        return packs;
    }

    @Test
    public void theFolderGrantedInTheStudioIsWhereThePackListFindsItsZips() throws Exception {
        MainActivity editor = newStudioWithPackFolder();
        List<String> shown = new ArrayList<>();
        openPackList(editor, shown);
        assertEquals(List.of("Default", "P"), shown);
    }

    /** New IconPack: name typed in its dialog and 确定 tapped (a name taken asks 该名称已存在，是否覆盖？ next). */
    static void saveAs(MainActivity editor, String name) {
        org.robolectric.shadows.ShadowToast.reset();
        editor.binding.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) IconLookTest.find(dialog.getWindow().getDecorView(), v -> v instanceof android.widget.EditText)).setText(name);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the studio's toast that the pack name was kept; fails without it. */
    static void awaitSaved(String name) throws Exception {
        for (int i = 0; i < 100 && !("已创建 " + name).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("已创建 " + name, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Taps the studio's ✓ and waits until the red app's desktop icon shows P's picture (plum, blue) in its middle. */
    static void assertPackPictureApplied(MainActivity editor, Launcher launcher) throws Exception {
        editor.binding.helpButton.performClick();
        Bitmap icon = IconLookTest.redIcon(launcher);
        for (int i = 0; i < 50 && icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) != Color.BLUE; i++) {
            Thread.sleep(20);
            FolderTest.idle();
            icon = IconLookTest.redIcon(launcher);
        }
        assertEquals(Color.BLUE, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void aPackChosenInTheLogoSheetDrawsItsPictureInThePreviewOnTheDesktopAndWhenReopened() throws Exception {
        Launcher launcher = IconLookTest.start();
        MainActivity editor = newStudioWithPackFolder();
        IconLookTest.pickRed(editor);
        Bitmap plain = newPreview(editor, null, "the picked app");
        Thread.sleep(150); // past MainActivity.refreshIfDue's 100 ms
        RecyclerView rows = openPackList(editor, new ArrayList<>()).binding.recyclerView;
        rows.getChildAt(1).performClick(); // P
        Bitmap packed = newPreview(editor, plain, "the pack");
        assertEquals(List.of(Color.RED, Color.BLUE), List.of(plain.getPixel(96, 96), packed.getPixel(96, 96)));

        // kept under a name (New IconPack), then applied with ✓
        saveAs(editor, "Plum");
        awaitSaved("Plum");
        assertPackPictureApplied(editor, launcher);

        // the studio opened again on Plum: the pack's picture, and the Logo sheet names the pack
        com.galnerel.edit.studio.HomeActivity home = org.robolectric.Robolectric.buildActivity(com.galnerel.edit.studio.HomeActivity.class,
                IconLookTest.openFromSettings("pref_icon_studio", com.galnerel.edit.studio.HomeActivity.class)).setup().get();
        home.binding.secondButton.performClick();
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity().putExtra("config", "Plum")).setup().get();
        for (int i = 0; i < 100 && !"Plum".equals(again.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        IconLookTest.pickRed(again);
        assertEquals(Color.BLUE, newPreview(again, null, "the reopened pack").getPixel(96, 96));
        assertEquals("当前IconPack: P", ((app.jalrovik.LogoSettingsFragment) openSheet(again, 0, "Logo")).binding.labelText.getText().toString());
    }

    @Test
    public void aPackChosenInANamedPackReachesTheDesktopWhenThePackIsSavedAgainUnderItsName() throws Exception {
        Launcher launcher = IconLookTest.start();
        MainActivity editor = newStudioWithPackFolder();
        IconLookTest.pickRed(editor);
        Bitmap plain = newPreview(editor, null, "the picked app");
        saveAs(editor, "Plum");
        awaitSaved("Plum");
        Thread.sleep(150); // past MainActivity.refreshIfDue's 100 ms
        openPackList(editor, new ArrayList<>()).binding.recyclerView.getChildAt(1).performClick(); // P
        newPreview(editor, plain, "the pack");
        editor.binding.refreshButton.performClick(); // Save icon
        java.io.File configs = new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs");
        for (int i = 0; i < 100 && !new java.io.File(configs, "Plum/sub_configs.json").exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        saveAs(editor, "Plum");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); // 覆盖
        awaitSaved("Plum");
        assertPackPictureApplied(editor, launcher);
        // the pack keeps its saved icon, and the studio's home lists no pack "temp"
        assertTrue(new java.io.File(configs, "Plum/sub_configs.json").exists());
        assertFalse(new java.io.File(configs, "temp").exists());
    }

    @Test
    public void aPackIsSavedAfterTheOverwriteQuestionWasAnsweredCancel() throws Exception {
        IconLookTest.start();
        MainActivity editor = IconLookTest.openStudio();
        IconLookTest.pickRed(editor);
        newPreview(editor, null, "the picked app");
        saveAs(editor, "Mine"); // 该名称已存在，是否覆盖？
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick(); // 取消
        saveAs(editor, "Other");
        awaitSaved("Other");
    }

    /** A picture of the screen, to look at. */
    static void save(View root, String path) throws Exception {
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

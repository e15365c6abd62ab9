package com.dalnorio.lib.framewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.lib.framewidget.FrameEditActivity;
import com.dalnorio.lib.framewidget.FrameWidgetBean;
import com.lib.request.NodeBean;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.theme.util.FrameWidgetHostView;
import frame.edit.FrameListAdapter;
import frame.edit.FrameListCallback;
import storeserver.StoreServer;
import com.welrovan.theme.store.StoreScreensTest;
import com.welrovan.theme.store.WallpaperSetTest;

/** The photo-wall widget: a tap opens its frame editor; a photo picked into the frame and saved shows on the widget. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWallWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    static void png(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The colour at the middle of the photo the widget shows. */
    static int middleOfPhoto(FrameWidgetHostView widget) {
        Bitmap shown = ((BitmapDrawable) widget.getView().singleImage.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** A tap on the wall: the frame editor that it opens. */
    static FrameEditActivity openEditor(Launcher launcher, FrameWidgetHostView widget) {
        widget.getView().performClick();
        return Robolectric.buildActivity(FrameEditActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    @Test
    public void photoSavedInTheEditorShowsOnTheWidget() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 2, 2);
        FrameEditActivity editor = openEditor(launcher, widget);

        // the frame list answers with the widget's frame, already downloaded
        FrameWidgetBean frame = new FrameWidgetBean();
        frame.setFrame_type("photo_wall_2x2");
        frame.setFrame_span("2x2");
        frame.setDownload_url("https://frames.example/wood.zip");
        frame.setFrame_back("back");
        png(new File(editor.getExternalFilesDir(null), "res/frame_widget/wood/back.png"), 60, 60, Color.TRANSPARENT);
        ArrayList<NodeBean<FrameWidgetBean>> nodes = new ArrayList<>();
        nodes.add(new NodeBean<>(widget.getFrameName(), frame, ""));
        new FrameListCallback(editor, (FrameListAdapter) editor.getBinding().frameList.getAdapter()).onResult(nodes);

        pickPhotoAndSave(editor);
        int side = editor.getFrameView().findViewById(2131363779).getWidth();
        assertEquals(side, ((BitmapDrawable) widget.getView().singleImage.getDrawable()).getBitmap().getWidth());
        assertEquals(Color.RED, middleOfPhoto(widget));

        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        assertEquals(Color.RED, middleOfPhoto((FrameWidgetHostView) again.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets().getChildAt(0)));
    }

    /** A tap on the editor's photo slot where it is on the screen, a red photo picked, Save tapped: the editor closes once the framed photo is saved. */
    static void pickPhotoAndSave(FrameEditActivity editor) throws Exception {
        idle(); // laid out
        View slot = editor.getFrameView().singleImage;
        pickPhoto(editor, slot, Color.RED);
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) slot).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
        save(editor);
    }

    /** A tap on a photo slot where it is on the screen, a photo of one colour picked in the picker. */
    static void pickPhoto(FrameEditActivity editor, View slot, int color) throws Exception {
        StoreScreensTest.assertTappable(slot);
        slot.performClick();
        File photo = new File(editor.getCacheDir(), "photo" + color + ".png");
        png(photo, 400, 300, color);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    /** Save tapped: the editor closes once the framed photo is saved. */
    static void save(FrameEditActivity editor) throws Exception {
        editor.getBinding().saveButton.performClick();
        for (int i = 0; i < 300 && !editor.isFinishing(); i++) { // the capture runs on the background executor
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        idle();
    }

    /** The editor of a 4x2 wall lists the stand-in server's 4x2 frames; the one tapped is fetched and shown round the photo, and saved with a photo it is the widget's frame. */
    @Test
    public void frameFromTheServersListIsShownAndSaved() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 4, 2);
            FrameEditActivity editor = openEditor(launcher, widget);
            RecyclerView frames = editor.getBinding().frameList;
            View frame = editor.getFrameView().findViewById(R.id.frame_radio_view_ly);
            WallpaperSetTest.await(() -> frames.getChildCount() > 0); // the catalogue comes from the server
            assertFalse(editor.getBinding().loadingView.isShown());
            assertEquals(1, frames.getAdapter().getItemCount()); // not the 2x2 frames
            frames.getChildAt(0).findViewById(R.id.preview).performClick();
            WallpaperSetTest.await(() -> frame.getBackground() != null); // then the tapped frame's files
            assertTrue(frame.isShown() && frame.getWidth() > 0 && frame.getBackground() != null);
            pickPhotoAndSave(editor);
            assertEquals("Meadow", widget.getFrameName());
            // the wide framed photo is drawn whole, none of its sides cut off
            android.widget.ImageView shown = widget.getView().singleImage;
            android.graphics.RectF drawn = new android.graphics.RectF(shown.getDrawable().getBounds());
            shown.getImageMatrix().mapRect(drawn);
            assertTrue(drawn.toString(), drawn.left >= 0 && drawn.top >= 0 && drawn.right <= shown.getWidth() && drawn.bottom <= shown.getHeight());
            assertEquals(Color.RED, middleOfPhoto(widget));
        }
    }

    /** The server's two-slot frame on a 2x2 wall: a photo picked for each slot stays in it, and after Save the wall shows both. */
    @Test
    public void eachSlotOfATwoSlotFrameKeepsItsOwnPhoto() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 2, 2);
            FrameEditActivity editor = openEditor(launcher, widget);
            RecyclerView frames = editor.getBinding().frameList;
            android.view.ViewGroup slots = editor.getFrameView().findViewById(R.id.frame_item_ly);
            WallpaperSetTest.await(() -> frames.findViewHolderForAdapterPosition(2) != null); // the catalogue comes from the server
            assertEquals("Twin", ((FrameWidgetBean) editor.frameList.get(2)).getFrame_name());
            frames.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.preview).performClick();
            WallpaperSetTest.await(() -> slots.getChildCount() == 2); // then its files
            idle();
            assertEquals(2, slots.getChildCount());
            pickPhoto(editor, slots.getChildAt(1), Color.BLUE); // the right slot first
            pickPhoto(editor, slots.getChildAt(0), Color.RED);
            for (int i = 0; i < 2; i++) {
                android.graphics.drawable.Drawable shown = ((android.widget.ImageView) slots.getChildAt(i)).getDrawable();
                assertTrue("slot " + i + " shows no photo", shown != null);
                assertEquals(i == 0 ? Color.RED : Color.BLUE, ((BitmapDrawable) shown).getBitmap().getPixel(0, 0));
            }
            save(editor);
            Bitmap wall = ((BitmapDrawable) widget.getView().singleImage.getDrawable()).getBitmap();
            assertEquals(Color.RED, wall.getPixel(wall.getWidth() / 4, wall.getHeight() / 2));
            assertEquals(Color.BLUE, wall.getPixel(wall.getWidth() * 3 / 4, wall.getHeight() / 2));
        }
    }

    /** A new photo wall, before its first photo, shows a placeholder at a real size where the user taps. */
    @Test
    public void newPhotoWallShowsItsPlaceholder() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 4, 2);
        android.view.View content = widget.getView().findViewById(com.welrovan.os14.launcher.R.id.frame_edit_content);
        assertTrue(content.isShown() && content.getBackground() != null && content.getWidth() > 0 && content.getHeight() > 0);
    }
}

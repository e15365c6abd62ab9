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

    @Test
    public void photoSavedInTheEditorShowsOnTheWidget() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 2, 2);
        widget.getView().performClick();
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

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
        StoreScreensTest.assertTappable(slot);
        slot.performClick();
        File photo = new File(editor.getCacheDir(), "photo.png");
        png(photo, 400, 300, Color.RED);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) slot).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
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
            widget.getView().performClick();
            FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
            RecyclerView frames = editor.getBinding().frameList;
            View frame = editor.getFrameView().findViewById(R.id.frame_radio_view_ly);
            for (int i = 0; i < 200 && frames.getChildCount() < 1; i++) { // the catalogue comes from the server
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(editor.getBinding().loadingView.isShown());
            assertEquals(1, frames.getAdapter().getItemCount()); // not the 2x2 frames
            frames.getChildAt(0).findViewById(R.id.preview).performClick();
            for (int i = 0; i < 200 && frame.getBackground() == null; i++) { // then the tapped frame's files
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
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

    /** A new photo wall, before its first photo, shows a placeholder at a real size where the user taps. */
    @Test
    public void newPhotoWallShowsItsPlaceholder() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 4, 2);
        android.view.View content = widget.getView().findViewById(com.welrovan.os14.launcher.R.id.frame_edit_content);
        assertTrue(content.isShown() && content.getBackground() != null && content.getWidth() > 0 && content.getHeight() > 0);
    }
}

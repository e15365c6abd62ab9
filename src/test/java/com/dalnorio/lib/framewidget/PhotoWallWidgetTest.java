package com.dalnorio.lib.framewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.dalnorio.lib.framewidget.FrameEditActivity;
import com.dalnorio.lib.framewidget.FrameWidgetBean;
import com.lib.request.NodeBean;
import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.theme.util.FrameWidgetHostView;
import frame.edit.FrameListAdapter;
import frame.edit.FrameListCallback;

/** The photo-wall widget: a tap opens its frame editor; a photo picked into the frame and saved shows on the widget. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    static void png(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void photoSavedInTheEditorShowsOnTheWidget() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FrameWidgetHostView widget = (FrameWidgetHostView) savedWidget(launcher, 8030, 4, 2);
        widget.getView().performClick();
        FrameEditActivity editor = Robolectric.buildActivity(FrameEditActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        // the frame list answers with the widget's frame, already downloaded
        FrameWidgetBean frame = new FrameWidgetBean();
        frame.setFrame_type("photo_wall_2x2");
        frame.setFrame_span("2x2");
        frame.setDownload_url("https://frames.example/wood.zip");
        frame.setFrame_back("back");
        png(new File(editor.getExternalFilesDir(null), "res/frame_widget/wood/back.png"), 60, 60);
        ArrayList<NodeBean<FrameWidgetBean>> nodes = new ArrayList<>();
        nodes.add(new NodeBean<>(widget.getFrameName(), frame, ""));
        new FrameListCallback(editor, (FrameListAdapter) editor.getBinding().frameList.getAdapter()).onResult(nodes);

        editor.getFrameView().singleImage.performClick();
        File photo = new File(editor.getCacheDir(), "photo.png");
        png(photo, 400, 300);
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        editor.getBinding().saveButton.performClick();
        for (int i = 0; i < 300 && !editor.isFinishing(); i++) { // the capture runs on the background executor
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        idle();
        int side = editor.getFrameView().findViewById(2131363779).getWidth();
        assertEquals(side, ((BitmapDrawable) widget.getView().singleImage.getDrawable()).getBitmap().getWidth());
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

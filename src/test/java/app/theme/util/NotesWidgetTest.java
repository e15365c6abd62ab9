package app.theme.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.WidgetTestBase;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The notes widget from the widget list: a tap picks photos in the gallery, which it keeps and shows with their names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesWidgetTest extends WidgetTestBase {
    /** A 40 x 40 picture of one colour saved as PNG at file. */
    public static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void photosPickedOnATapAreShownAsNotes() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        NotesWidgetView notes = (NotesWidgetView) placeFromList(launcher, "Notes (2 \u00d7 2)");
        notes.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(png(new File(launcher.getCacheDir(), "Beach.png"), Color.RED))));
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, result);
        idle();

        assertEquals("Beach", notes.titleText.getText().toString());
        Bitmap shown = ((BitmapDrawable) notes.imageView.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // kept as the widget's note: the widget built again (a desktop reload) has it
        assertEquals(1, new NotesWidgetView(launcher, notes.getAppWidgetId()).imagePaths.size());
    }
}

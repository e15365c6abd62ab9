package com.welrovan.os14.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.edit.EditActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.WidgetTestBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.theme.util.NotesWidgetTest;

/** The parallax wallpaper widget from the widget list shows the parallax wallpapers the user made in the live editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParallaxWidgetTest extends WidgetTestBase {
    @Test
    public void aParallaxWallpaperMadeInTheEditorIsShown() throws Exception {
        // the live editor: a picked picture with the parallax effect, saved
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        editor.findViewById(R.id.live_edit_pick).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(NotesWidgetTest.png(new File(editor.getCacheDir(), "hill.png"), Color.BLUE))));
        RecyclerView effects = editor.findViewById(R.id.live_edit_effects);
        effects.measure(0, 0);
        effects.layout(0, 0, 1080, 1920);
        effects.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.container).performClick();
        editor.findViewById(R.id.live_edit_save).performClick();

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View widget = placeFromList(launcher, "Parallax wallpapers (4 \u00d7 2)");
        ParallaxWallpaperDisplayWidgetView display = find(widget, ParallaxWallpaperDisplayWidgetView.class);
        assertEquals(1, display.wallpapers.size());
        ImageView image = null;
        for (int i = 0; i < 100 && (image == null || !(image.getDrawable() instanceof BitmapDrawable)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = (RecyclerView) display.getChildAt(0);
            if (list.getChildCount() > 0) image = list.getChildAt(0).findViewById(R.id.image);
        }
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}

/*
 * Places the free-style widget from the widget list on a launcher, opens its settings through the
 * widget menu and walks the style list against a local StoreServer. The test waits for the
 * catalogue's single style and its preview tile, taps the tile and hands the list's result back to
 * the settings screen, which shows the style's name. After OK, the settings screen is destroyed
 * and the widget's adaptView is drawn to a bitmap to check the style's colour. Background loading
 * is awaited by loops that sleep 20 ms and idle the main looper, up to 200 times (about 4 s) each.
 */
package com.midelor.freestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.WidgetTestBase;
import com.welrovan.os14.widget.FreeStyleWrapView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import storeserver.StoreServer;

/** The free-style widget from the widget list: its settings (the long-press menu) pick a style in the style list and save it; the widget draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeStyleWidgetTest extends WidgetTestBase {
    /**
     * Uses the view's current size, so the view must already be laid out with a width and height
     * above zero; createBitmap rejects zero sizes.
     */
    static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    public void aStylePickedInItsSettingsIsDrawn() throws Exception {
        // The server is closed when the block ends, after the widget has been checked.
        try (StoreServer server = StoreServer.start()) {
            Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
            FreeStyleWrapView widget = (FreeStyleWrapView) placeFromList(launcher, "Free style (2 \u00d7 2)");
            widgetMenu(launcher, widget, 108);
            // The menu call is expected to start the settings screen for a result, which is read
            // from the launcher's shadow here.
            Intent open = shadowOf(launcher).getNextStartedActivityForResult().intent;
            ActivityController<FreeStyleSettingActivity> controller = Robolectric.buildActivity(FreeStyleSettingActivity.class, open).setup();
            FreeStyleSettingActivity settings = controller.get();

            // the style row opens the style list, which lists the catalogue's 2x2 styles; a tap on one downloads it and returns it
            settings.styleName.performClick();
            Intent list = shadowOf(settings).getNextStartedActivityForResult().intent;
            FreeStyleSelectStyleActivity styles = Robolectric.buildActivity(FreeStyleSelectStyleActivity.class, list).setup().get();
            for (int i = 0; i < 200 && styles.styles.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, styles.styles.size());
            RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) styles.findViewById(android.R.id.content)).getChildAt(0);
            // Zero specs measure with no limit; the layout then creates the view holders that
            // findViewHolderForAdapterPosition looks up.
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            // its tile shows the style's picture from the catalogue's preview archive, on this first opening
            android.widget.ImageView tile = ((app.freestyle.PreviewViewHolder) grid.findViewHolderForAdapterPosition(0)).preview;
            for (int i = 0; i < 200 && tile.getDrawable() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The tile gets a 40×40 size so draw() has a bitmap to fill, and (20, 20) is its
            // centre.
            tile.layout(0, 0, 40, 40);
            assertEquals(0xFF00897B, draw(tile).getPixel(20, 20));
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The list finishes only after the tapped style has been downloaded and its result
            // set.
            for (int i = 0; i < 200 && !styles.isFinishing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Separate controllers are not linked, so the list's result code and intent are passed
            // to the settings screen by hand.
            shadowOf(settings).receiveResult(list, shadowOf(styles).getResultCode(), shadowOf(styles).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Ocean", settings.styleName.getText().toString());

            settings.findViewById(R.id.ok).performClick();
            // The settings screen is taken through its whole teardown before drawing, so anything
            // it does when closing has run.
            controller.pause().stop().destroy();
            idle();
            Bitmap drawn = draw(widget.adaptView);
            assertEquals(0xFF00897B, drawn.getPixel(2, 2)); // the style's picture, in a corner no slot covers
            // This point lies above the centre by 38% of the height (for a 200 px bitmap, y = 100
            // − 76 = 24) and must differ from the corner, so something other than the bare picture
            // is drawn there.
            assertNotEquals(drawn.getPixel(2, 2), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2 - (int) (0.38 * drawn.getHeight())));
        }
    }
}

package com.welrovan.os14.launcher.widget;

import com.welrovan.os14.launcher.WidgetTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.ComposeWidgetBottomDialogFragment;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.theme.util.LiveEffectHelper;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ComposeWidgetSheetTest extends WidgetTestBase {
    /** The compose widget's sheet, opened by its long-press menu's edit, lists the built-in styles with their previews; a tap on one is the widget's new style, which it draws. */
    @Test
    public void sheetReplacesTheWidgetStyle() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComposeWidgetView view = (ComposeWidgetView) savedWidget(launcher, 8032, 4, 2);

        widgetMenu(launcher, view, 105); // the widget's long-press menu: edit
        ComposeWidgetBottomDialogFragment sheet = (ComposeWidgetBottomDialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("widget_dialog");
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        assertTrue(list.getAdapter().getItemCount() >= 5);
        for (int i = 0; i < 5; i++) {
            android.widget.ImageView preview = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv);
            assertTrue(preview.getDrawable() != null);
        }
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv).performClick();
        idle();
        assertEquals("internal_widget_2", LiveEffectHelper.getWidgetType(launcher, view.getWidgetId()));
        assertEquals("internal_widget_2", view.getWidgetType());
        // the widget draws the style's layer: its blue shape
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.layers.getWidth(), view.layers.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.layers.draw(new android.graphics.Canvas(drawn));
        assertEquals(0xFF1E88E5, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }
}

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
public class ComposeWidgetSheetTest extends WidgetTestBase {
    /** The compose widget's sheet, opened as its edit action opens it, lists the built-in styles with their previews; a tap on one is the widget's new style. */
    @Test
    public void sheetReplacesTheWidgetStyle() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ComposeWidgetView view = (ComposeWidgetView) savedWidget(launcher, 8032, 4, 2);

        ComposeWidgetBottomDialogFragment sheet = new ComposeWidgetBottomDialogFragment();
        sheet.composeWidgetView = view;
        sheet.show(launcher.getSupportFragmentManager(), "widget_dialog");
        idle();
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
    }
}

package com.welrovan.os14.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

/** The clock widget's menu opens its styles (a screen the manifest declares): sixteen faces, each its own; the one picked and confirmed shows on the widget, its date readable on it. */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /** Whether the style's row is drawn with the picked mark beside its face. */
    static boolean marked(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));
        return drawn.getPixel(row.getWidth() / 10, row.getHeight() / 2) != 0;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' marks drawn
    public void eachStyleShowsItsOwnFaceAndThePickedOneReachesTheWidget() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ClockView clock = (ClockView) savedWidget(launcher, 8090, 2, 2);
        widgetMenu(launcher, clock, 109);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ClockSettingActivity.class.getName(), launcher.getPackageManager().resolveActivity(opened, 0).activityInfo.name); // declared, so a device opens it
        ClockSettingActivity styles = Robolectric.buildActivity(ClockSettingActivity.class, opened).setup().get();
        styles.onWindowFocusChanged(true);
        RecyclerView list = styles.binding.clockRvView;
        idle();
        assertTrue(marked(list, 0) && !marked(list, 1)); // the widget's style on opening: the first
        Set<Integer> faces = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            ImageView face = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.widget_big_clock_shadow);
            faces.add(shadowOf(face.getDrawable()).getCreatedFromResId());
        }
        assertEquals(16, faces.size());
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(marked(list, 2) && !marked(list, 0));
        styles.binding.ok.performClick();
        idle();
        assertEquals(R.drawable.clock_face_navy_round_digits, shadowOf(clock.shadowImage.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) clock.dateView).getCurrentTextColor()); // the date reads on the dark face
    }
}

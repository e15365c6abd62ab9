package com.welrovan.os14.widget.clock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The clock widget's menu opens its styles: sixteen faces, each its own; the one picked and confirmed shows on the widget, its date readable on it. */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void eachStyleShowsItsOwnFaceAndThePickedOneReachesTheWidget() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ClockView clock = (ClockView) savedWidget(launcher, 8090, 2, 2);
        widgetMenu(launcher, clock, 109);
        ClockSettingActivity styles = Robolectric.buildActivity(ClockSettingActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        styles.onWindowFocusChanged(true);
        RecyclerView list = styles.binding.clockRvView;
        Set<Integer> faces = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            ImageView face = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.widget_big_clock_shadow);
            faces.add(shadowOf(face.getDrawable()).getCreatedFromResId());
        }
        assertEquals(16, faces.size());
        list.scrollToPosition(2);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        styles.binding.ok.performClick();
        idle();
        assertEquals(R.drawable.clock_face_navy_round_digits, shadowOf(clock.shadowImage.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) clock.dateView).getCurrentTextColor()); // the date reads on the dark face
    }
}

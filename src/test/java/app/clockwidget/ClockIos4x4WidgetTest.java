package app.clockwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 4x4 world clock (8017) on the desktop shows four dials with their hands, side by side, each with its zone. */
@RunWith(RobolectricTestRunner.class)
public class ClockIos4x4WidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void fourDialsShowWithHandsAndZones() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ClockIos4x4Widget clock = (ClockIos4x4Widget) savedWidget(launcher, 8017, 4, 4);
        assertNotNull(clock.binding.clockHour1.getDrawable());
        assertNotNull(clock.binding.clockSecond4.getDrawable());
        assertTrue(clock.binding.clockHour1.getWidth() > 0);
        // side by side: the second dial starts right of the first, the third under it
        assertTrue(((android.view.View) clock.binding.clockHour2.getParent()).getLeft() > 0);
        assertTrue(((android.view.View) clock.binding.clockHour3.getParent()).getTop() > 0);
        assertEquals("UTC+9", ((TextView) clock.findViewById(com.welrovan.os14.launcher.R.id.id_7f0a04c7)).getText().toString());
    }
}

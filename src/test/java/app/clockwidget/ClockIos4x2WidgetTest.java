/*
 * Places the 4x2 clock widget (type 8016) on a phone-sized launcher, draws it into a bitmap with
 * native graphics, and checks each of its four dials. For every dial it checks that the zone label
 * matches the expected UTC offset and that the dial is wider than 50 pixels. It also checks that a
 * pixel on the face's rim is brighter than the widget's background, and that neither the dial nor
 * its label is clipped.
 */
package app.clockwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.databinding.ClockWidgetIos4x2Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The 4x2 four-dial clock (8016) on the desktop shows each dial, its face seen on the widget, and its zone whole, none cut by its box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi") // a phone's screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockIos4x2WidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void fourDialsAndZonesShowWhole() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View widget = savedWidget(launcher, 8016, 4, 2);
        ClockWidgetIos4x2Binding b = ((ClockIos4x2Widget) widget).binding;
        View[] dials = {b.clockDial1, b.clockDial2, b.clockDial3, b.clockDial4};
        Bitmap shot = Bitmap.createBitmap(widget.getWidth(), widget.getHeight(), Bitmap.Config.ARGB_8888);
        widget.draw(new Canvas(shot));
        // The widget's position in the window is subtracted from each dial's, which turns window
        // coordinates into coordinates in the bitmap.
        int[] origin = new int[2];
        widget.getLocationInWindow(origin);
        for (int i = 0; i < 4; i++) {
            // The zone label is the fifth child (index 4) of the dial's parent.
            TextView zone = (TextView) ((ViewGroup) dials[i].getParent()).getChildAt(4);
            assertEquals(new String[]{"UTC-7", "UTC+9", "UTC+10", "UTC+2"}[i], zone.getText().toString());
            assertTrue(dials[i].getWidth() > 50);
            // the face's rim, beyond the hands, stands out from the widget's background (#1C1C1D)
            int[] at = new int[2];
            dials[i].getLocationInWindow(at);
            // Samples at the dial's horizontal centre and 93% of the way down: a 100 by 100 dial
            // is read at (50, 93) from its top-left, below the hands.
            int rim = shot.getPixel(at[0] - origin[0] + dials[i].getWidth() / 2, at[1] - origin[1] + dials[i].getHeight() * 93 / 100);
            // The rim must be brighter than the background by more than 0.03 in luminance; on
            // failure the pixel's hex value is shown.
            assertTrue(Integer.toHexString(rim), Color.luminance(rim) > Color.luminance(0xFF1C1C1D) + 0.03f);
            for (View view : new View[]{dials[i], zone}) {
                Rect shown = new Rect();
                // getGlobalVisibleRect is false when nothing shows, and a visible rect as wide and
                // tall as the view means no parent cuts it.
                assertTrue(view + " shown whole", view.getGlobalVisibleRect(shown)
                        && shown.width() == view.getWidth() && shown.height() == view.getHeight());
            }
        }
    }
}

/*
 * Places the icon collage widget (8104) at span 4x1 and, after pending work has run, checks that
 * the collage and both icons hold a drawable.
 */
package app.theme.util;

import static org.junit.Assert.assertNotNull;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The icon collage (8104) on the desktop shows its big collage and its three icons. */
@RunWith(RobolectricTestRunner.class)
public class IconViewsTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void collageAndIconsShow() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        IconViews icons = (IconViews) savedWidget(launcher, 8104, 4, 1);
        // Images set after the widget is placed arrive only once pending work runs.
        idle();
        assertNotNull(icons.tertiaryIcon.getDrawable());
        assertNotNull(icons.secondaryIcon.getDrawable());
        assertNotNull(icons.iconView.getDrawable());
    }
}

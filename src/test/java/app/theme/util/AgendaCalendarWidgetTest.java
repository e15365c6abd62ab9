/*
 * Places the agenda widget (8021) on the launcher. It checks that the day text is not white, so it
 * stays readable on the white card, and that the header is no taller than the card.
 */
package app.theme.util;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agenda (8021) on the desktop: its date reads on the white card and its content fits the card. */
@RunWith(RobolectricTestRunner.class)
public class AgendaCalendarWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    @Test
    public void dateReadsAndContentFitsTheCard() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AgendaCalendarWidget agenda = (AgendaCalendarWidget) savedWidget(launcher, 8021, 2, 2);
        assertNotEquals(Color.WHITE, agenda.dayText.getCurrentTextColor());
        // The header's parent is taken as the card it must fit in.
        View card = (View) agenda.headerContainer.getParent();
        assertTrue(agenda.headerContainer.getHeight() <= card.getHeight());
    }
}

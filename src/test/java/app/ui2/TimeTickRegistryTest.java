/*
 * Checks two separate pieces under Robolectric: the registry that forwards system clock broadcasts
 * to a TimeChangeListener, and the canonical-path check on paths inside a themes folder. The
 * broadcast test depends on idling the paused main looper before receivers run, and on unregister
 * stopping delivery.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import theme.ThemePaths;

@RunWith(RobolectricTestRunner.class)
public class TimeTickRegistryTest {
    /**
     * Records each callback as one letter in call order, so one string comparison checks both
     * which callbacks ran and how many times.
     */
    static final class Clock implements TimeChangeListener {
        final StringBuilder calls = new StringBuilder();
        public void onTimeTick() { calls.append('t'); }
        public void onTimeChange() { calls.append('c'); }
        public void onDateChange() { calls.append('d'); }
    }

    @Test
    public void eachClockBroadcastReachesItsCallbackUntilUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        Clock clock = new Clock();
        TimeTickRegistry.register(context, clock);
        // The second register is deliberate: the expected "tcd" has no doubled letters, so a
        // repeated register must not give a second delivery.
        TimeTickRegistry.register(context, clock);
        for (String action : new String[]{Intent.ACTION_TIME_TICK, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_DATE_CHANGED}) {
            context.sendBroadcast(new Intent(action));
        }
        // Sent broadcasts wait on the main looper, so without this idle no callback would run
        // before unregister.
        ShadowLooper.idleMainLooper();
        TimeTickRegistry.unregister(clock);
        // This tick comes after unregister, so no further 't' may appear.
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        assertEquals("tcd", clock.calls.toString());
    }

    @Test(expected = IOException.class)
    public void archiveEntryOutsideTheTargetFolderIsRefused() throws IOException {
        File folder = new File(System.getProperty("java.io.tmpdir"), "themes");
        // "../evil.txt" resolves to a sibling of the themes folder, outside it, so the check must
        // throw IOException.
        ThemePaths.verifyCanonicalPath(new File(folder, "../evil.txt"), folder.getPath());
    }
}

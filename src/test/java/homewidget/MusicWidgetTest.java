/*
 * Places the music widget on a desktop screen of a freshly built launcher and taps its middle
 * button. Through the shadow audio manager it checks that exactly one play/pause key was
 * dispatched, as a down then an up event.
 */
package homewidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicWidgetTest {
    /** The music widget on the desktop: its middle button presses play/pause for the playing app, as a headset would. */
    @Test
    public void playButtonSendsMediaKey() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        MusicWidgetView widget = new MusicWidgetView(launcher);
        launcher.getWorkspace().addInScreen(widget, -100, 9, 0, 0, 4, 2, false, false);

        ((ViewGroup) widget.getChildAt(0)).getChildAt(1).performClick();
        List<KeyEvent> keys = shadowOf((AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE)).getDispatchedMediaKeyEvents();
        // A single press is two events: ACTION_DOWN followed by ACTION_UP of the same key.
        assertEquals(2, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, keys.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
    }
}

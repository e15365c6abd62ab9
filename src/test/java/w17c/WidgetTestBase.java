package w17c;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherModel;

import org.junit.After;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;

import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/** What the widget tests share: running the launcher's queues, finding a list row. */
public abstract class WidgetTestBase {
    static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The widgets stay attached after a test: their clock listeners must not hold the shared receiver in this test's app. */
    @After
    public void dropClockListeners() {
        for (WeakReference<TimeChangeListener> ref : new ArrayList<>(TimeTickRegistry.listeners)) TimeTickRegistry.unregister(ref.get());
    }

    /** The shown row of the widget list (under root) whose label starts with prefix. */
    static View row(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }
}

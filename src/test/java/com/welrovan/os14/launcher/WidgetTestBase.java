package com.welrovan.os14.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetInfo;
import com.welrovan.os14.launcher.LauncherModel;

import org.junit.After;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;

import app.ui2.TimeChangeListener;
import app.ui2.TimeTickRegistry;

/** What the widget tests share: running the launcher's queues, finding a list row. */
public abstract class WidgetTestBase {
    protected static void idle() {
        shadowOf(LauncherModel.sWorkerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The widgets stay attached after a test: their clock listeners must not hold the shared receiver in this test's app. */
    @After
    public void dropClockListeners() {
        for (WeakReference<TimeChangeListener> ref : new ArrayList<>(TimeTickRegistry.listeners)) TimeTickRegistry.unregister(ref.get());
    }

    /** A started launcher with a saved built-in widget of kind (spanX by spanY) on page 1, loaded: its view. */
    protected static View savedWidget(Launcher launcher, int kind, int spanX, int spanY) {
        idle();
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(kind, 5);
        item.spanX = spanX;
        item.spanY = spanY;
        LauncherModel.addItemToDatabase(launcher, item, -100, 1, 0, 0);
        idle();
        launcher.getModel().startLoader();
        idle();
        return launcher.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets().getChildAt(0);
    }

    /** The widget that a tap on the widget list's row labelled label places on the desktop. */
    protected static View placeFromList(Launcher launcher, String label) {
        launcher.showWidgetsView(true);
        idle();
        listRow(launcher.getWindow().getDecorView(), label).performClick();
        idle();
        ShortcutAndWidgetContainer page = launcher.getWorkspace().getCurrentDropLayout().getShortcutsAndWidgets();
        return page.getChildAt(page.getChildCount() - 1);
    }

    /** Long-presses the placed widget and picks action in its menu. */
    protected static void widgetMenu(Launcher launcher, View widget, int action) {
        EditTrayTest.menu(launcher, widget, action);
    }

    /** The row of the widget list (under root) whose label starts with prefix, scrolled into view (the label's tappable row). */
    protected static View listRow(View root, String prefix) {
        androidx.recyclerview.widget.RecyclerView list = find(root, com.welrovan.os14.launcher.widget.WidgetsRecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            View found = row(list, prefix);
            if (found != null) return found;
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (!(root instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown row of the widget list (under root) whose label starts with prefix (the label's tappable row). */
    protected static View row(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix) && root.isShown()) return (View) root.getParent();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }
}

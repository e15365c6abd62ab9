/*
 * Two checks against a launcher started through EditingTest.restart. The first reads the locale
 * record it writes to its private launcher.preferences file. The second removes a desktop icon by
 * dragging it onto the remove target.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesktopRemoveAndLocaleTest {
    @Test
    public void startStoresTheLocaleItRunsUnder() throws Exception {
        Launcher launcher = EditingTest.restart();
        File file = launcher.getFileStreamPath("launcher.preferences");
        // Polls for up to 100 × 20 ms until the file holds at least 10 bytes.
        for (int i = 0; i < 100 && file.length() < 10; i++) Thread.sleep(20);
        // The record is read back as a modified-UTF-8 string holding the first locale, followed by
        // an int holding the mobile country code.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            assertEquals(launcher.getResources().getConfiguration().getLocales().get(0).toString(), in.readUTF());
            assertEquals(launcher.getResources().getConfiguration().mcc, in.readInt());
        }
    }

    @Test
    public void iconDroppedOnRemoveLeavesDesktopAndDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String label : new String[] {"Alpha", "Bravo"}) {
            HomeScreenTest.addApp(shadowOf(app.getPackageManager()), "com.example." + label.toLowerCase(), label);
        }
        Launcher launcher = EditingTest.restart();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        View alpha = page.getShortcutsAndWidgets().getChildAt(0);
        View remove = launcher.findViewById(R.id.delete_target_text);
        // The remove target shows only while a drag is under way.
        assertEquals(View.GONE, remove.getVisibility());
        assertTrue(alpha.performLongClick());
        assertEquals(View.VISIBLE, remove.getVisibility());
        // Lays out the drag layer at 720 by 1280 so that the remove target has real coordinates to
        // aim at.
        launcher.getDragLayer().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        launcher.getDragLayer().layout(0, 0, 720, 1280);

        Rect r = new Rect();
        launcher.getDragLayer().getDescendantCoordRectRelativeToSelf(remove, r);
        long t = SystemClock.uptimeMillis();
        // The long press started the drag; moving over the target's centre and lifting there drops
        // the icon on it.
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, r.centerX(), r.centerY(), 0));
        launcher.getDragLayer().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        assertNull(alpha.getParent());
        assertEquals(View.GONE, remove.getVisibility());

        // A fresh start reloads from the database, so no Alpha title left in the model means its
        // row was deleted.
        EditingTest.restart();
        int titles = 0;
        for (ItemInfo info : LauncherModel.sBgDataModel.workspaceItems) if ("Alpha".equals(String.valueOf(info.title))) titles++;
        assertEquals(0, titles);
    }
}

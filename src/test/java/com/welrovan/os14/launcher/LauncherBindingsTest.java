/*
 * Reads the layout ids that DataBinderMapperImpl maps, inflates each into a fresh FrameLayout
 * under a started Launcher activity, and collects every null binding or thrown error. A single
 * assertion at the end then lists all failing layouts together instead of stopping at the first
 * one.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Every layout that the launcher's DataBinderMapperImpl maps inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
public class LauncherBindingsTest {
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The lookup table is a private static field, so reflection is the way to get the full set
        // of mapped layout ids.
        java.lang.reflect.Field f = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        f.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) f.get(null);
        // the launcher's own views (folders, widgets) take the launcher as their context
        Activity activity = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int id = layouts.keyAt(i);
            try {
                FrameLayout parent = new FrameLayout(activity);
                // a layout whose root is <merge> inflates into its parent
                boolean merge = nextTag(activity, id).equals("merge");
                // The attach flag follows the root tag, because a merge root has no view of its
                // own to return and must attach to the parent.
                if (DataBindingUtil.inflate(inflater, id, parent, merge) == null) failed.add(activity.getResources().getResourceEntryName(id) + ": null");
            } catch (Throwable t) {
                while (t.getCause() != null) t = t.getCause();
                // The entry name lookup can throw, so the id falls back to hex to keep the failure
                // line readable.
                String name;
                try { name = activity.getResources().getResourceEntryName(id); } catch (Throwable e) { name = Integer.toHexString(id); }
                failed.add(name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    private static String nextTag(Activity activity, int id) throws Exception {
        android.content.res.XmlResourceParser p = activity.getResources().getLayout(id);
        // Skips START_DOCUMENT and any other events until the root element is reached.
        while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) { }
        return p.getName();
    }
}

package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.welrovan.os14.launcher.SearchStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SearchStyleTest {
    /** The style screen that the settings open (for result 1111) saves the picked search page and closes with OK. */
    @Test
    public void pickedStyleIsSavedAsTheDesktopSearchPage() {
        Activity activity = Robolectric.buildActivity(SearchStyleActivity.class).setup().get();
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 2, 2);
        assertEquals("google_search_page", PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_desktop_search_page", null));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }
}

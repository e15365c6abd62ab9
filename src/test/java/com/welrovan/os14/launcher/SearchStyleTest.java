package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.SearchStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** Picks the style at position on the screen that the settings' search style row opens. */
    static void pickStyle(LauncherSetting setting, int position) {
        LauncherSettingsRowsTest.tap(setting, "pref_search_style");
        SearchStyleActivity styles = Robolectric.buildActivity(SearchStyleActivity.class,
                shadowOf(setting).getNextStartedActivityForResult().intent).setup().get();
        ((ListView) ((android.view.ViewGroup) styles.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, position, position);
    }

    /** The dock's search button opens the page of the style picked in the settings: Google a web search; native, with no global search on the system, the launcher's page. */
    @Test
    public void dockSearchOpensThePageOfThePickedStyle() {
        ComponentName web = new ComponentName("com.example.browser", "com.example.browser.WebSearch");
        IntentFilter webSearch = new IntentFilter(Intent.ACTION_WEB_SEARCH);
        webSearch.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(web);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(web, webSearch);
        FolderTest.install(FolderTest.MAIL); // a desktop page to long-press for the settings
        Launcher launcher = HotseatTest.start(true);
        LauncherSetting setting = LauncherSettingsRowsTest.settings(launcher);

        pickStyle(setting, 2); // Google
        launcher.findViewById(R.id.search_button_container).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        assertEquals(web, started.resolveActivity(launcher.getPackageManager()));

        pickStyle(setting, 1); // native
        launcher.findViewById(R.id.search_button_container).performClick();
        assertEquals(new ComponentName(launcher, SearchActivity.class), shadowOf(launcher).getNextStartedActivity().getComponent());
        HotseatTest.idle();
    }
}

/*
 * Drives the launcher's search path end to end. Two launchable apps are registered with the shadow
 * package manager. The launcher's search request starts SearchActivity, a typed query narrows its
 * result list, and a tap on the one result starts that app. The test then checks that clearing the
 * query swaps the results back for the cards. Finally, a hot-word list set straight on the
 * activity is drawn as its non-blank words only.
 */
package com.example.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void searchFromLauncherListsMatchingAppsAndStartsTheChosenOne() {
        // Apps reach the search only through the shadow package manager, so each component gets
        // both an activity entry and a MAIN/LAUNCHER filter below.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Main");
        ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.Main");
        for (ComponentName cn : new ComponentName[]{notes, maps}) {
            pm.addActivityIfNotPresent(cn);
            pm.addIntentFilterForActivity(cn, launchable);
        }

        // the search key: Android asks the activity to start its search
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The same call Android makes for the search key; the launcher is expected to answer by
        // starting SearchActivity, which the next assertion checks by class name.
        launcher.onSearchRequested();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // The upper-case query is expected to match the notes app alone and not maps, so the list
        // must hold exactly one row.
        search.binding.searchEdit.setText("NOT");
        RecyclerView list = search.binding.resultList;
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.binding.cardLayout.getVisibility());
        // A RecyclerView binds no rows until it is measured and laid out, so a 1080x1920 pass is
        // forced by hand before its children are counted or clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // The started intent must name the notes component itself, proving the row maps back to
        // the app that matched.
        assertEquals(notes, shadowOf(search).getNextStartedActivity().getComponent());

        // an empty query hides the results and shows the cards again
        search.binding.searchEdit.setText("");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, search.binding.cardLayout.getVisibility());

        // the hot-word card (DispatchRunnable kind 11 reads HotWord.txt, then shows its words)
        search.hotWords = measurement.SplineCurve.parseList("weather\n\n news \n");
        search.showHotWords();
        RecyclerView words = search.hotWordBinding.hotWordList;
        // AT_MOST lets the word list take only the height its rows need; layout then uses that
        // measured height so every bound row exists.
        words.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        words.layout(0, 0, 1080, words.getMeasuredHeight());
        assertEquals(2, words.getChildCount());
        assertEquals("news", ((android.widget.TextView) words.getChildAt(1).findViewById(0x7f0a0a36)).getText().toString());
    }
}

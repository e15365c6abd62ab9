/*
 * Covers the search page's cards and the CardManager screen that edits them. The manage card's
 * intent must resolve to CardManager. There one card is turned off and another moved, and
 * finishing writes the order to the "card" preferences. The manager's result is then fed back to
 * the search page, whose cards must relayout, and a new search page must read the same saved
 * order.
 */
package com.liveeffectlib.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.CardManager;
import com.example.search.SearchActivity;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchCardsTest {
    @Test
    public void cardManagerTurnsACardOffAndReordersAndTheSearchPageShowsIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("from_launcher", true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        search.binding.cardLayout.findViewById(R.id.card_manage).performClick();
        Intent toManager = shadowOf(search).getNextStartedActivity();
        // The intent is checked by resolving it through the package manager, so it must reach
        // CardManager however it names its target.
        assertEquals(CardManager.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toManager, 0).activityInfo.name);

        CardManager manager = Robolectric.buildActivity(CardManager.class, toManager).setup().get();
        RecyclerView list = manager.binding.recyclerView;
        // The rows are only bound after a forced measure and layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // hot words off, then the top sites dragged above the recent apps
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check_icon).performClick();
        // The move callback is called directly, from position 2 (top sites) to position 0 (recent
        // apps), as a drag would.
        manager.touchCallback.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(0));
        manager.finish();
        // Only cards still on are saved, each tag followed by ';': top sites, then recent, with
        // hot words left out. The null default fails the check if nothing was written.
        assertEquals("hot_site;recent;", manager.getSharedPreferences("card", 0).getString("search_card_list", null));

        // The manager's own result intent is passed back so the search page relays its cards
        // without being recreated.
        shadowOf(search).receiveResult(toManager, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        LinearLayout cards = search.binding.cardLayout;
        assertEquals("hot_site", cards.getChildAt(0).getTag());
        assertEquals("recent", cards.getChildAt(1).getTag());
        // The hot-word card stays in the layout but is hidden.
        assertEquals(View.GONE, cards.findViewWithTag("hot_word").getVisibility());
        // saved, so a new search page shows the same cards
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals("hot_site", again.binding.cardLayout.getChildAt(0).getTag());
    }
}

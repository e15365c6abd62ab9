/*
 * Runs a settings screen where the user chooses and orders the search cards "recent", "hot_word"
 * and "hot_site". onCreate reads the enabled keys from the starting intent's "list" extra, builds
 * one item per card into the shared cards list, sorts it, and shows it in a RecyclerView with an
 * ItemTouchHelper driven by CardTouchCallback. The adapter and the callback both receive this
 * activity. finish reads the cards list as it then stands, saves the enabled keys to the "card"
 * preferences and returns them to the caller.
 */
package com.example.search;

import com.welrovan.os14.launcher.EdgeToEdgeCompat;
import com.welrovan.os14.launcher.LauncherUtils;
import com.welrovan.os14.launcher.R;

import app.callbacks.MultiTypeAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui2.UiUtils;

import java.util.ArrayList;
import java.util.Collections;

import card.CardTouchCallback;
import card.AppCardItem;

import databinding.CardManagerBinding;

import androidx.databinding.DataBindingUtil;

public class CardManager extends AppCompatActivity {
    public final CardManager activity = this;
    public MultiTypeAdapter cardAdapter;
    /**
     * Holds AppCardItem objects; its order is both the display order and the order that finish
     * saves.
     */
    public final ArrayList cards = new ArrayList<>();
    /**
     * Comes straight from the intent, and onCreate calls contains on it, so the starting intent
     * must carry a "list" string array extra.
     */
    public ArrayList selectedKeys;
    public final CardTouchCallback touchCallback = new CardTouchCallback(this);
    public CardManagerBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        LauncherUtils.enableEdgeToEdge(getWindow(), EdgeToEdgeCompat.SystemBarStyle.auto(0, 0), EdgeToEdgeCompat.SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim));
        super.onCreate(bundle);
        binding = (CardManagerBinding) DataBindingUtil.setContentView(this, R.layout.card_manager);
        UiUtils.setOnApplyInsetsEnabled(binding.getRoot(), true);
        selectedKeys = getIntent().getStringArrayListExtra("list");
        AppCardItem appCardItem = new AppCardItem();
        // A card starts enabled only when its key is among the keys it was opened with.
        appCardItem.enabled = selectedKeys.contains("recent");
        appCardItem.title = activity.getResources().getString(R.string.recent_title);
        appCardItem.key = "recent";
        cards.add(appCardItem);

        AppCardItem appCardItem1 = new AppCardItem();
        appCardItem1.enabled = selectedKeys.contains("hot_word");
        appCardItem1.title = activity.getResources().getString(R.string.hot_word_title);
        appCardItem1.key = "hot_word";
        cards.add(appCardItem1);

        AppCardItem appCardItem2 = new AppCardItem();
        appCardItem2.enabled = selectedKeys.contains("hot_site");
        appCardItem2.title = activity.getResources().getString(R.string.hot_site_title);
        appCardItem2.key = "hot_site";
        cards.add(appCardItem2);

        // finish() saves keys in this list's order, so the order left after sorting is the order
        // that is stored and returned.
        // Enabled cards keep their saved order (the order of the "list" keys) ahead of the others.
        Collections.sort(cards, java.util.Comparator.comparingInt(c -> {
            // Trace with list ["hot_site","recent"]: hot_site gets 0, recent gets 1 and hot_word
            // gets MAX_VALUE, giving hot_site, recent, hot_word; the sort is stable, so cards that
            // are not listed keep the order they were added in.
            int i = selectedKeys.indexOf(((AppCardItem) c).key);
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        setSupportActionBar(binding.toolbar);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.task_close, null);
        // 修改 toolbar 左上角回退图标颜色
        if (bitmapDrawable != null) {
            // mutate gives this drawable its own state, so the color filter does not tint other
            // users of the same resource.
            bitmapDrawable = (BitmapDrawable) bitmapDrawable.mutate();
            // SRC_IN keeps the icon's alpha shape and fills it with the single given color.
            bitmapDrawable.setColorFilter(new PorterDuffColorFilter(-10066330, PorterDuff.Mode.SRC_IN));
            binding.toolbar.setNavigationIcon(bitmapDrawable);
        }
        getSupportActionBar().show();
        // Enabling home-as-up makes clicks on the navigation icon arrive in onOptionsItemSelected
        // as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        binding.recyclerView.addItemDecoration(itemTouchHelper);
        //绑定recycleView
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);

        cardAdapter = new MultiTypeAdapter(this, 3);
        binding.recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public final void finish() {
        // One pass over cards builds both outputs, so the saved string and the returned list
        // always hold the same keys in the same order.
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            AppCardItem appCardItem = (AppCardItem) cards.get(i);
            if (appCardItem.enabled) {
                // Each key is followed by ";", so enabling hot_site and recent stores
                // "hot_site;recent;" with a trailing separator; with nothing enabled it stores ""
                // and returns an empty list.
                sb.append(appCardItem.key);
                sb.append(";");
                arrayList.add(appCardItem.key);
            }
        }
        // commit writes synchronously, so the preference is stored before the activity finishes.
        getSharedPreferences("card", Context.MODE_PRIVATE).edit().putString("search_card_list", sb.toString()).commit();
        intent.putStringArrayListExtra("list", arrayList);
        // The result must be set before super.finish(), or the caller would not receive it.
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back handling normally ends in finish(), which saves and returns the current
            // selection.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

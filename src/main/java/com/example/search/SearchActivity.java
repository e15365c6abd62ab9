/*
 * Runs the launcher's search page. onCreate loads the installed apps into apps, and each edit of
 * the search box then filters them into results, which the four-column result grid shows. While
 * the box is empty the grid is hidden and the history and card area are shown instead. The cards
 * follow cardList, which is read from the "card" preferences and replaced by the CardManager
 * result, and showCards lays them out again whenever that list changes. showHotWords fills the
 * hot-word card, and the top-sites holder and adapter back the top-sites row.
 */
package com.example.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.midelor.ToolbarActivity;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import app.shortcut.AppShortcut;
import com.example.search.model.HotWordInfo;
import databinding.HotWordBinding;
import databinding.SearchBinding;
import recycler.AppListAdapter;
import recycler.HotWordAdapter;

/**
 * The search page: typed text lists the installed apps whose label holds it; a tap starts the app.
 */
public class SearchActivity extends ToolbarActivity implements TextWatcher {
    public Context context;
    public SearchBinding binding;
    public SharedPreferences enginePrefs;
    public ImageView engineIcon;
    /** Keys of the cards shown on the page, in order; CardManager edits them. */
    public ArrayList<String> cardList = new ArrayList<>();
    public final ArrayList<AppShortcut> apps = new ArrayList<>();
    public final ArrayList<AppShortcut> results = new ArrayList<>();
    public AppListAdapter resultAdapter;
    /** The hot words of the hot-word card (read from HotWord.txt by DispatchRunnable kind 11). */
    public ArrayList<HotWordInfo> hotWords = new ArrayList<>();
    public HotWordBinding hotWordBinding;

    /** The two flags travel as extras of the same names. */
    public static void start(Context context, boolean fromLauncher, boolean voice) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("from_launcher", fromLauncher);
        intent.putExtra("voice", voice);
        // A service or other non-activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.search);
        engineIcon = binding.engineIcon;
        enginePrefs = getSharedPreferences("engine_style", Context.MODE_PRIVATE);
        // The value is one string of keys, each ending in ';'. Empty pieces from a leading or
        // doubled ';' are skipped, so ";recent;;hot_word" gives recent and hot_word. The default
        // yields the three keys recent, hot_word and hot_site.
        String cards = getSharedPreferences("card", 0).getString("search_card_list", "recent;hot_word;hot_site;");
        for (String key : cards.split(";")) {
            if (!key.isEmpty()) cardList.add(key);
        }
        // apps must be filled before any text arrives, since afterTextChanged filters only this
        // list.
        loadApps();
        resultAdapter = new AppListAdapter(this, results, false);
        binding.resultList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.resultList.setAdapter(resultAdapter);
        binding.searchEdit.addTextChangedListener(this);
        binding.backButton.setOnClickListener(v -> finish());
        binding.clearButton.setOnClickListener(v -> binding.searchEdit.setText(""));
        binding.cardLayout.findViewById(R.id.card_manage).setOnClickListener(new app.dialog.ActionClickListener(this, 17));
        showCards();
    }

    /** Shows the cards of cardList in its order (each card's frame is tagged with its key); the others are hidden. */
    public void showCards() {
        LinearLayout cards = binding.cardLayout;
        View manage = cards.findViewById(R.id.card_manage);
        ArrayList<View> frames = new ArrayList<>();
        // Every child except the manage button is a card frame; they are gathered before
        // removeAllViews so they can be added back.
        for (int i = 0; i < cards.getChildCount(); i++) if (cards.getChildAt(i) != manage) frames.add(cards.getChildAt(i));
        cards.removeAllViews();
        // Listed keys go first, in cardList order, each adding the frame whose tag equals the key;
        // a key with no frame adds nothing. For cardList [hot_word, recent] and frames recent,
        // hot_word, hot_site, the layout becomes hot_word, recent, then hot_site hidden, then
        // manage.
        for (String key : cardList) for (View frame : frames) if (key.equals(frame.getTag())) cards.addView(frame);
        // Frames still without a parent were not listed. They go back hidden after the listed
        // ones, so a later showCards still finds them among the children.
        for (View frame : frames) {
            frame.setVisibility(frame.getParent() == null ? View.GONE : View.VISIBLE);
            if (frame.getParent() == null) cards.addView(frame);
        }
        cards.addView(manage);
    }

    /** Every launchable activity of the installed apps, this launcher left out. */
    public void loadApps() {
        // Cleared first so that a repeated call does not list an app twice.
        apps.clear();
        for (AppShortcut app : ((LauncherApplication) getApplication()).getAllApps()) {
            // Entries from this launcher's own package are left out; each entry's intent must name
            // a component.
            if (getPackageName().equals(app.intent.getComponent().getPackageName())) continue;
            app.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            apps.add(app);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CardManager (request 1) returns the enabled card keys.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The returned order replaces the one read at start for this page only; nothing here
            // writes it back to the preferences.
            cardList = data.getStringArrayListExtra("list");
            showCards();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is trimmed, and both the query and the label are lower-cased in the default
        // locale, so typing " MA" matches an app labelled Mail.
        String query = s.toString().trim().toLowerCase(Locale.getDefault());
        results.clear();
        for (AppShortcut app : apps) {
            // An empty query leaves results empty, so clearing the box empties the grid before it
            // is hidden.
            if (!query.isEmpty() && app.label.toLowerCase(Locale.getDefault()).contains(query)) results.add(app);
        }
        boolean searching = !query.isEmpty();
        binding.resultList.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.historyLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
        binding.cardLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
        resultAdapter.notifyDataSetChanged();
    }

    /** Lists hotWords as chips in the hot-word card, binding the card into its frame on first use. */
    public void showHotWords() {
        // Inflated once into hotWordLayout and kept; later calls reuse this binding and only set a
        // fresh adapter with the current hotWords.
        if (hotWordBinding == null) {
            hotWordBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.hot_word, binding.hotWordLayout, true);
            hotWordBinding.hotWordList.setLayoutManager(new GridLayoutManager(this, 4));
        }
        HotWordAdapter adapter = new HotWordAdapter();
        adapter.activity = this;
        adapter.words = hotWords;
        adapter.random = new Random();
        // A 16 dp radius in pixels (for example 44 px at density 2.75), repeated as the x and y
        // radius of all four corners.
        float r = 16 * getResources().getDisplayMetrics().density;
        adapter.corners = new float[]{r, r, r, r, r, r, r, r};
        // Each pair: normal, pressed.
        adapter.colorPairs = new String[][]{{"#FFE3F2FD", "#FFBBDEFB"}, {"#FFE8F5E9", "#FFC8E6C9"}, {"#FFFFF3E0", "#FFFFE0B2"},
                {"#FFFCE4EC", "#FFF8BBD0"}, {"#FFF3E5F5", "#FFE1BEE7"}, {"#FFE0F7FA", "#FFB2EBF2"}, {"#FFFFFDE7", "#FFFFF9C4"},
                {"#FFEFEBE9", "#FFD7CCC8"}, {"#FFE8EAF6", "#FFC5CAE9"}, {"#FFF1F8E9", "#FFDCEDC8"}};
        hotWordBinding.hotWordList.setAdapter(adapter);
    }

    // ---- the top-sites row (ClockHandsTask kind 4 fills it from TopSites.txt) ----
    /** The row's views: container is shown only while there are sites. */
    public static final class TopSitesHolder {
        public View container;
    }

    public final TopSitesHolder topSitesHolder = new TopSitesHolder();
    public java.util.List<String> topSites = new ArrayList<>();
    public final TopSitesAdapter topSitesAdapter = new TopSitesAdapter();

    /** Lists the sites as text rows. */
    public static final class TopSitesAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        public java.util.List<String> items = new ArrayList<>();

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Each row is a bare TextView made without layout params and bound to the site string
            // at its position.
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.widget.TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            ((android.widget.TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}

/*
 * Runs the store search over one of two catalogues, chosen by the "tab" extra. onCreate loads the
 * themes, or the wallpapers from WallpaperRepository. It gathers their category names as tappable
 * hot words and attaches a list adapter. It also hooks the text field so that every edit calls
 * search. search refills searchResults, switches between the clear button and the hot-word area,
 * and notifies the adapter.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewKt;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.widget.SwitchClickListener;
import com.welrovan.theme.store.util.FlowLayout;
import com.welrovan.theme.store.view.ThemeFeedView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

import kotlin.Unit;

import app.databinding2.ThemeEditorBindingBase;
import app.dialog.ActionClickListener;
import app.launcher.ui.StoreListAdapter;
import app.launcher.ui.ThemeListAdapter;
import app.listener.ClickRouter;
import model.ThemeItem;
import model.WallpaperItem2;
import repository.WallpaperRepository;

/**
 * The store's search (extra "tab": "theme" or "wallpaper"): the catalogue entries whose name, categories
 * or tags hold the typed words. Under the empty field the catalogue's categories are offered as hot words.
 */
public class ThemeSearchMainActivity extends AppCompatActivity {
    /** The tab the last search screen was opened on. */
    public static String searchType = "theme";
    public ThemeEditorBindingBase binding;
    public String tab;
    public int itemSpacing;
    /** The entries that match the typed words (themes or wallpapers); the list shows them. */
    public final ArrayList<Object> searchResults = new ArrayList<>();
    /** The wallpaper catalogue searched on the wallpaper tab. */
    public final ArrayList<WallpaperItem2> wallpaperList = new ArrayList<>();
    public final ArrayList<ThemeItem> themes = new ArrayList<>();
    RecyclerView.Adapter<?> adapter;

    public static void start(Context context, String tab) {
        Intent intent = new Intent(context, ThemeSearchMainActivity.class).putExtra("tab", tab);
        // A context that is not an Activity can only start an activity with
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The theme catalogue into activity.themes. */
    public static void loadThemes(ThemeSearchMainActivity activity) {
        ArrayList<ThemeItem> list = ThemeFeedView.parseThemes();
        // The list is cleared and refilled under its own lock. Other code that also locks on
        // themes therefore never sees it half filled.
        synchronized (activity.themes) {
            activity.themes.clear();
            activity.themes.addAll(list);
        }
    }

    public ThemeEditorBindingBase getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = getIntent().getStringExtra("tab");
        // A missing extra means the theme tab. Any value other than "theme" takes the wallpaper
        // branch below.
        if (tab == null) tab = "theme";
        searchType = tab;
        // This is 10 dp in pixels. At density 2.75 it gives 27 px across and 13 px (integer half)
        // top and bottom.
        itemSpacing = (int) (getResources().getDisplayMetrics().density * 10);
        binding = DataBindingUtil.setContentView(this, R.layout.theme_lib_search_layout);
        boolean themeTab = "theme".equals(tab);
        // The set drops repeated category names but keeps the order in which they were first met.
        LinkedHashSet<String> words = new LinkedHashSet<>();
        if (themeTab) {
            loadThemes(this);
            for (ThemeItem item : themes) words.addAll(item.categories);
            ThemeListAdapter themeAdapter = new ThemeListAdapter(this);
            binding.recyclerView.setLayoutManager((RecyclerView.LayoutManager) themeAdapter.layoutRef);
            adapter = themeAdapter;
        } else {
            // init runs before the static wallpapers list is copied, so that the copy is made from
            // the repository's loaded data.
            WallpaperRepository.init();
            wallpaperList.addAll(WallpaperRepository.wallpapers);
            for (WallpaperItem2 item : wallpaperList) words.add(item.categoryName);
            StoreListAdapter wallpaperAdapter = new StoreListAdapter(this);
            binding.recyclerView.setLayoutManager((RecyclerView.LayoutManager) wallpaperAdapter.getLayout());
            binding.recyclerView.addItemDecoration((RecyclerView.ItemDecoration) wallpaperAdapter.getItemDecoration());
            adapter = wallpaperAdapter;
        }
        binding.recyclerView.setAdapter(adapter);
        FlowLayout hotWords = binding.flowLayout;
        for (String word : words) {
            // Items with a null or blank category would otherwise become empty chips, so they are
            // skipped.
            if (word == null || word.isEmpty()) continue;
            TextView text = new TextView(this);
            text.setText(word);
            text.setPadding(itemSpacing, itemSpacing / 2, itemSpacing, itemSpacing / 2);
            text.setOnClickListener(new SwitchClickListener(2, this, text));
            hotWords.addView(text);
        }
        binding.imageView.setOnClickListener(new ActionClickListener(this, 11));
        binding.imageView2.setOnClickListener(new ClickRouter(this, 8));
        // The second icon starts hidden; search shows it once the field holds text.
        binding.imageView2.setVisibility(View.GONE);
        // Each change reruns the whole search on the field's full current text. No debounce is
        // applied.
        TextViewKt.doAfterTextChanged(binding.backEditText, text -> {
            search(String.valueOf(text));
            return Unit.INSTANCE;
        });
    }

    /** Entries holding every typed word (case ignored) in their name, categories or tags; no words: none. */
    public void search(String query) {
        // For example, "  Dark  Blue " becomes ["dark", "blue"]. A blank query would split to
        // [""], but the empty flag below stops it from being used.
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        boolean empty = query.trim().isEmpty();
        searchResults.clear();
        if (!empty) {
            if ("theme".equals(tab)) {
                for (ThemeItem item : themes) {
                    if (matches(words, item.name, item.categories, item.tags)) searchResults.add(item);
                }
            } else {
                for (WallpaperItem2 item : wallpaperList) {
                    // A wallpaper has a single categoryName, so it is wrapped in a list to reuse
                    // the same matches as themes.
                    ArrayList<String> category = new ArrayList<>();
                    category.add(item.categoryName);
                    if (matches(words, item.name, category, item.tags)) searchResults.add(item);
                }
            }
        }
        // An empty query shows the hot words and hides the results; any text does the reverse.
        binding.imageView2.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.scrollView.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins the name, categories and tags with spaces, lowercases the result, and requires every
     * word to appear as a substring. For example, "Ocean" with tags [blue, calm] gives "ocean blue
     * calm": "cal oce" matches, but "red" does not. A null name or element adds the text "null".
     */
    static boolean matches(String[] words, String name, ArrayList<String> categories, ArrayList<String> tags) {
        StringBuilder text = new StringBuilder(String.valueOf(name));
        for (String s : categories) text.append(' ').append(s);
        for (String s : tags) text.append(' ').append(s);
        String all = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!all.contains(word)) return false;
        }
        return true;
    }
}

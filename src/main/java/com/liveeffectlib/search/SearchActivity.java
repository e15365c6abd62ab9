/*
 * Filters the shared static list searchItems by a case-insensitive substring of each item's name
 * and lists the matches; tapping a row opens that item's preview. results and the adapter are
 * filled together in the same order, so a row's position indexes results. onCreate runs the filter
 * once with no query, so every named item shows before any typing.
 */
package com.liveeffectlib.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Searches the live wallpapers that the lists have loaded (searchItems) by name; a result opens
 * its preview.
 */
public class SearchActivity extends Activity implements TextWatcher {
    /**
     * Raw list shared by the whole process; each entry is cast to WallpaperItem while filtering,
     * so any other type added here throws ClassCastException.
     */
    public static final ArrayList searchItems = new ArrayList();
    public final ArrayList<WallpaperItem> results = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livefx_search);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.livefx_list);
        list.setAdapter(adapter);
        // position indexes results directly because afterTextChanged adds each match to results
        // and the adapter in the same step.
        list.setOnItemClickListener((parent, view, position, id) -> PreviewActivity.start(this, results.get(position), false));
        ((EditText) findViewById(R.id.livefx_query)).addTextChangedListener(this);
        // A null query becomes the empty string, which every name contains, so the first pass
        // lists all named items.
        afterTextChanged(null);
    }

    @Override
    public void afterTextChanged(Editable query) {
        // Trimmed and lowercased with Locale.ROOT, the same way names are lowercased below; for
        // example " Rain " matches "Heavy rain".
        String text = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        results.clear();
        adapter.clear();
        for (Object o : searchItems) {
            WallpaperItem item = (WallpaperItem) o;
            // Items with a null name never match; WallpaperItem does not override equals, so
            // contains drops only the same instance listed twice.
            if (item.name != null && item.name.toLowerCase(Locale.ROOT).contains(text) && !results.contains(item)) {
                results.add(item);
                adapter.add(item.name);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

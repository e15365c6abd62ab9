package com.welrovan.os14.slidingmenu.custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.slidingmenu.lib.SidebarLayoutCustom;

import java.util.ArrayList;

import app.adapter.MultiItemAdapter;
import app.launcher.ui.MultiCallbackHandler;
import app.ui.ActionClickListener;
import prefs.PreferenceHelper;
import sidebar.SidebarItemAdapter;

/**
 * Edits which sidebar entries show: the keys shown (with their list's adapter) and the keys hidden
 * (listed by MultiItemAdapter type 3); a tap moves a key from one list to the other.
 */
public class SidebarEditActivity extends AppCompatActivity {
    public final ArrayList<String> shownItems = new ArrayList<>();
    public final ArrayList<String> hiddenItems = new ArrayList<>();
    public RecyclerView.Adapter shownAdapter;
    public RecyclerView.Adapter hiddenAdapter;
    /** Rows are drawn dark (#171717 with white text). */
    public boolean darkTheme;

    /** Shown: the saved sidebar list; hidden: the default list's keys that it lacks. Shown rows are dragged to reorder. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkTheme = getIntent().getBooleanExtra("isDark", false);
        setContentView(R.layout.sidebar_edit);
        String saved = PreferenceHelper.getInstance(this).getString(R.string.sidebar_list_cfg, "sidebar_pref_name", "sidebar_list_cfg");
        for (String key : saved.split(";")) if (!key.isEmpty()) shownItems.add(key);
        for (String key : getString(R.string.sidebar_list_cfg).split(";")) if (!shownItems.contains(key)) hiddenItems.add(key);
        RecyclerView shown = findViewById(R.id.sidebar_shown), hidden = findViewById(R.id.sidebar_hidden);
        shown.setLayoutManager(new LinearLayoutManager(this));
        shown.setAdapter(shownAdapter = new SidebarItemAdapter(this));
        hidden.setLayoutManager(new LinearLayoutManager(this));
        hidden.setAdapter(hiddenAdapter = new MultiItemAdapter(this, 3));
        MultiCallbackHandler mover = new MultiCallbackHandler(this, 0);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                return mover.onItemMove(from, to);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(shown);
        findViewById(R.id.sidebar_back).setOnClickListener(new ActionClickListener(this, 19));
    }

    /** Leaving the editor saves the shown keys in their order; the sidebar rebuilds when the launcher shows again. */
    @Override
    protected void onPause() {
        super.onPause();
        PreferenceHelper.getInstance(this).putString("sidebar_pref_name", "sidebar_list_cfg", String.join(";", shownItems));
        SidebarLayoutCustom.rebuildPending = true;
    }
}

package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.midelor.ToolbarActivity;
import com.welrovan.os14.launcher.R;

import app.launcher.ui.StoreTabCheckListener;
import app.store.theme.StoreTabAdapter;

/**
 * The full store: a toolbar over a pager of the four store tabs (StoreTabAdapter: theme, wallpaper, live wallpaper,
 * mine), switched by the bottom radio buttons (StoreTabCheckListener). Its tab pages are the ones a host other than
 * SimpleStoreActivity gets: latest and category pages instead of the feeds, whose "more" rows open this screen.
 */
public class KKStoreTabHostActivity extends ToolbarActivity {
    public Toolbar toolbar;
    public ViewPager2 viewPager;

    /** Opens the full store on a tab (THEME, WALLPAPER, LIVE_WALLPAPER, MINE; null: THEME); page 3 opens Mine's icon packs. */
    public static void launch(Context context, String tab, int page, boolean newTask) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class).putExtra("EXTRA_TAB", tab == null ? "THEME" : tab).putExtra("EXTRA_PAGE", page);
        if (newTask || !(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_tab_host_activity);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        // The tabs switch only by their buttons, as StoreTabCheckListener moves the pager.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new StoreTabAdapter(this, getIntent().getIntExtra("EXTRA_PAGE", 0)));
        RadioGroup tabs = findViewById(R.id.radioGroup);
        tabs.setOnCheckedChangeListener(new StoreTabCheckListener(this));
        String tab = getIntent().getStringExtra("EXTRA_TAB");
        int checked = "WALLPAPER".equals(tab) ? R.id.wallpaper_tab : "LIVE_WALLPAPER".equals(tab) ? R.id.live_wallpaper_tab
                : "MINE".equals(tab) ? R.id.mine_tab : R.id.theme_tab;
        tabs.check(checked);
    }
}

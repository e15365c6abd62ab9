package com.welrovan.os14.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Picks the desktop's search style (the settings open it for result 1111, the search bar widget's
 * edit too): the enhanced, native or Google search page, saved as LauncherSettingValueChangeListener
 * saves a search style; the screen then closes with RESULT_OK.
 */
public class SearchStyleActivity extends Activity {
    static final String[] PAGES = {"enhanced_search_page", "native_search_page", "google_search_page"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.search_styles)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            SettingData.setDesktopSearchPage(this, PAGES[position]);
            setResult(RESULT_OK);
            finish();
        });
        setContentView(list);
    }
}

package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * Picks the desktop's search style (the settings open it for result 1111, the search bar widget's
 * edit too): the enhanced, native or Google search page, saved as LauncherSettingValueChangeListener
 * saves a search style; the screen then closes with RESULT_OK. The launcher's search opens the chosen page.
 */
public class SearchStyleActivity extends Activity {
    static final String[] PAGES = {"enhanced_search_page", "native_search_page", "google_search_page"};

    /**
     * The page that the chosen style opens: the system's global search activity (native) or its web search (Google);
     * null for the launcher's own page (enhanced), and where the system has no such page.
     */
    public static Intent chosenSearchPage(Context context) {
        String page = SettingData.getDesktopSearchPage(context);
        Intent intent = null;
        if (PAGES[1].equals(page)) {
            ComponentName global = ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
            if (global != null) intent = new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH).setComponent(global);
        } else if (PAGES[2].equals(page)) {
            intent = new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "");
        }
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) return null;
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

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

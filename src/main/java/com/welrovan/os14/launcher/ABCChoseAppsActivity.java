/*
 * Shows every launchable app by name in a multiple-choice list and hands the caller back the apps
 * the user ticked. The static starters pack the preselected components, a package filter, a title
 * and a mode into the intent. The mode also serves as the request code. onCreate loads, filters
 * and sorts the apps and pre-ticks the chosen ones. onItemClick keeps mSelectApps in step with the
 * list's checks, and the two return methods turn that set into a result under EXTRA_APPS.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrovan.os14.launcher.hideapps.App;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app chooser: every launchable app, by name, in a ticked list under a title. The apps passed in start ticked;
 * the apps of the filtered packages ("pkg;" each) are left out. Its mode (the request code) says how the ticked
 * apps go back: Hotseat$3 (type 1) is its done action and Hotseat$2 (type 1) toggles its check box.
 */
public class ABCChoseAppsActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * One key for two things: the incoming extra holds a ComponentName list, while the result
     * extra holds a JSON or ";"-joined string.
     */
    static final String EXTRA_APPS = "intent_key_apps";
    /**
     * Ticked components without duplicates; their order is the list's name order at start, then
     * the order of later taps.
     */
    public ArrayList<ComponentName> mSelectApps = new ArrayList<>();
    /**
     * Index i here is list position i, since the adapter's names are built from this list after
     * sorting.
     */
    protected final ArrayList<AppInfo> mApps = new ArrayList<>();
    /**
     * Missing from the intent, the mode reads as 0.
     */
    private int mAppsMode;
    private CheckBox mCheckBox;
    protected ListView mListView;
    /** Done: hands the ticked apps back in the form of the mode (Hotseat$3 kind 1). */
    protected android.widget.Button mDoneButton;

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected, String title) {
        // With no package filter, mode 34 doubles as the request code, so the caller's
        // onActivityResult sees 34.
        startActivityForComponentNameResult(activity, selected, null, title, 34);
    }

    public static void startActivityForComponentNameResult(Activity activity, ArrayList<ComponentName> selected, String filterPkgs, String title, int mode) {
        activity.startActivityForResult(new Intent(activity, ABCChoseAppsActivity.class).putParcelableArrayListExtra(EXTRA_APPS, selected)
                .putExtra("extra_filter_pkgs", filterPkgs).putExtra("extra_title", title).putExtra("extra_mode", mode), mode);
    }

    /** json is the hidden-apps form (a list of App): its apps start ticked. */
    public static void startActivityForJsonResult(Activity activity, String json, String title, int mode) {
        ArrayList<ComponentName> selected = new ArrayList<>();
        // An empty or null string preselects nothing, and so does a JSON literal null, for which
        // Gson yields null.
        App[] apps = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, App[].class);
        if (apps != null) for (App app : apps) {
            // Entries without a component string, or whose string has no "/", give no
            // ComponentName and are skipped.
            ComponentName cn = app.componentName == null ? null : ComponentName.unflattenFromString(app.componentName);
            if (cn != null) selected.add(cn);
        }
        startActivityForComponentNameResult(activity, selected, null, title, mode);
    }

    public static CheckBox getCheckBox(ABCChoseAppsActivity activity) {
        return activity.mCheckBox;
    }

    public static int getAppsMode(ABCChoseAppsActivity activity) {
        return activity.mAppsMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAppsMode = intent.getIntExtra("extra_mode", 0);
        ArrayList<ComponentName> selected = intent.getParcelableArrayListExtra(EXTRA_APPS);
        String filterPkgs = intent.getStringExtra("extra_filter_pkgs");
        AllAppsList all = new AllAppsList(LauncherAppState.getInstance(this).getIconCache());
        all.load(this);
        for (AppInfo app : all.data) {
            // A package is dropped when its name plus ";" occurs in the filter, e.g. filter
            // "com.a;com.b;" removes the apps of com.a and com.b.
            if (filterPkgs == null || !filterPkgs.contains(app.componentName.getPackageName() + ";")) mApps.add(app);
        }
        Collections.sort(mApps, LauncherModel.getAppNameComparator());
        ArrayList<String> names = new ArrayList<>();
        for (AppInfo app : mApps) names.add(String.valueOf(app.title));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("extra_title"));
        root.addView(title);
        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener(this);
        // Height 0 with weight 1 makes the list take the space left over, keeping the done button
        // on screen below it.
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        mDoneButton = new android.widget.Button(this);
        mDoneButton.setText(R.string.chose_apps_done);
        mDoneButton.setOnClickListener(new Hotseat$3(this, 1));
        root.addView(mDoneButton);
        setContentView(root);
        // Runs after the adapter is set, so setItemChecked has rows to tick. Preselected apps not
        // in mApps (filtered or not installed) are dropped.
        for (int i = 0; i < mApps.size(); i++) {
            if (selected != null && selected.contains(mApps.get(i).componentName)) {
                mSelectApps.add(mApps.get(i).componentName);
                mListView.setItemChecked(i, true);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ComponentName cn = mApps.get(position).componentName;
        // In CHOICE_MODE_MULTIPLE the list flips the check before calling this listener, so
        // isItemChecked already gives the new state.
        if (mListView.isItemChecked(position)) {
            if (!mSelectApps.contains(cn)) mSelectApps.add(cn);
        } else {
            mSelectApps.remove(cn);
        }
    }

    /** Returns the ticked apps in the hidden-apps JSON form. */
    public void returnAppsJsonString() {
        ArrayList<App> apps = new ArrayList<>();
        for (ComponentName cn : mSelectApps) {
            App app = new App();
            app.componentName = cn.flattenToString();
            // Every entry gets the current user's handle hash.
            app.userHandle = Process.myUserHandle().hashCode();
            apps.add(app);
        }
        // Only sets the result; the activity stays open until something finishes it.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_APPS, new Gson().toJson(apps)));
    }

    /** Returns the ticked apps as flattened component names, each followed by ";". */
    public void returnAppsStr() {
        StringBuilder sb = new StringBuilder();
        // Two ticked apps give e.g. "com.a/com.a.Main;com.b/com.b.X;", and no ticks give "".
        for (ComponentName cn : mSelectApps) sb.append(cn.flattenToString()).append(';');
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_APPS, sb.toString()));
    }
}

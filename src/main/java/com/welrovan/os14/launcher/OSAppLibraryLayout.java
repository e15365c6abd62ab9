package com.welrovan.os14.launcher;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The app library: each library folder (LauncherModel.sAppLibraryFolders) as a box of its first four apps under its
 * name, under a search bar whose tap brings up a search list of the apps by name in place of the boxes (back closes it).
 */
public class OSAppLibraryLayout extends FrameLayout {
    final Launcher mLauncher;
    final LinearLayout mFolders;
    final LinearLayout mSearchList;
    private final ScrollView mFoldersScroll, mSearchScroll;
    /** The search bar above the folder boxes: a tap brings up the search list (Hotseat$2 kind 9). */
    final TextView mSearchBar;

    public OSAppLibraryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLauncher = (Launcher) context;
        mFolders = new LinearLayout(context);
        mFolders.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density); // clear of the screen's edges
        mFolders.setPadding(pad, pad, pad, pad);
        mSearchList = new LinearLayout(context);
        mSearchList.setOrientation(LinearLayout.VERTICAL);
        mSearchList.setPadding(0, 3 * pad, 0, pad); // clear of the status bar
        mFoldersScroll = new ScrollView(context);
        mSearchScroll = new ScrollView(context);
        mSearchScroll.addView(mSearchList);
        mSearchScroll.setVisibility(GONE);
        mSearchBar = new TextView(context);
        mSearchBar.setText(R.string.app_library_search);
        mSearchBar.setTextColor(0xFF202020);
        mSearchBar.setBackgroundColor(0xFFE0E0E0);
        mSearchBar.setPadding(pad, pad / 2, pad, pad / 2);
        mSearchBar.setOnClickListener(new Hotseat$2(this, 9));
        LinearLayout barAndFolders = new LinearLayout(context);
        barAndFolders.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-1, -2);
        barParams.setMargins(pad, 3 * pad, pad, 0); // clear of the status bar
        barAndFolders.addView(mSearchBar, barParams);
        barAndFolders.addView(mFolders);
        mFoldersScroll.addView(barAndFolders);
        addView(mFoldersScroll);
        addView(mSearchScroll);
    }

    /** The model tells (action_refresh_library) when it has filled the library's folders: the shown boxes follow. */
    private final PrimeActivityShow$4 mRefreshReceiver = new PrimeActivityShow$4(this, 2);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter("action_refresh_library");
        if (Build.VERSION.SDK_INT >= 33) getContext().registerReceiver(mRefreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else getContext().registerReceiver(mRefreshReceiver, filter);
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(mRefreshReceiver);
        super.onDetachedFromWindow();
    }

    public static void refreshLibrary(OSAppLibraryLayout layout) {
        layout.mFolders.removeAllViews();
        for (FolderInfo folder : LauncherModel.sAppLibraryFolders) {
            ArrayList<ShortcutInfo> items = new ArrayList<>(folder.contents);
            Launcher.hideAndPfolderAppIfNeeds(layout.getContext(), items); // hidden since the folders were loaded
            Collections.sort(items, (a, b) -> Integer.compare(a.rank, b.rank));
            GridLayout box = new GridLayout(layout.getContext());
            box.setColumnCount(2);
            for (int i = 0; i < Math.min(4, items.size()); i++) box.addView(layout.mLauncher.createShortcut(items.get(i)));
            TextView name = new TextView(layout.getContext());
            name.setText(folder.title);
            name.setTextColor(0xFFFFFFFF);
            name.setPadding(0, 0, 0, layout.mFolders.getPaddingLeft()); // a gap before the next folder
            layout.mFolders.addView(box);
            layout.mFolders.addView(name);
        }
        if (layout.mSearchScroll.getVisibility() == VISIBLE) layout.showSearch(true);
    }

    /** Shows every app by name (but the hidden ones, the private folder's and the launcher) in place of the folder boxes, or the boxes again. */
    public void showSearch(boolean show) {
        mSearchList.removeAllViews();
        if (show) {
            ArrayList<AppInfo> apps = new ArrayList<>(mLauncher.getModel().mBgAllAppsList.data);
            Launcher.hideAndPfolderAppIfNeeds(getContext(), apps); // as the library's folders do
            apps.removeIf(app -> getContext().getPackageName().equals(app.componentName.getPackageName())); // as fillAppLibrary does
            Collections.sort(apps, LauncherModel.getAppNameComparator());
            for (AppInfo app : apps) mSearchList.addView(mLauncher.createShortcut(new ShortcutInfo(app)));
        }
        mSearchScroll.setVisibility(show ? VISIBLE : GONE);
        mFoldersScroll.setVisibility(show ? GONE : VISIBLE);
    }

    /** Whether the search list shows in place of the folder boxes. */
    public boolean isSearchShown() {
        return mSearchScroll.getVisibility() == VISIBLE;
    }
}

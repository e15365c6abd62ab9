/*
 * Switches the store's view pager to the page that matches the checked tab and records that tab's
 * name under pref_last_display_tab in store_pref_file. The page jumps without animation: theme 0,
 * wallpaper 1, live wallpaper 2, mine 3.
 */
package app.launcher.ui;

import android.widget.RadioGroup;

import com.welrovan.os14.launcher.R;
import com.welrovan.theme.store.KKStoreTabHostActivity;

import prefs.PreferenceHelper;

/**
 * Tab listener
 */
public final class StoreTabCheckListener implements RadioGroup.OnCheckedChangeListener {

  public final KKStoreTabHostActivity activity;

  public StoreTabCheckListener(KKStoreTabHostActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    KKStoreTabHostActivity activity = this.activity;
    // Only the theme and wallpaper tabs change the toolbar title; the other two keep whatever
    // title was last set. An unrecognized id does nothing.
    if(checkedId == R.id.theme_tab) {
      activity.toolbar.setTitle(R.string.tab_title_theme);
      activity.viewPager.setCurrentItem(0, false);
      PreferenceHelper.get(activity).putString("store_pref_file", "pref_last_display_tab", "THEME");
      return;
    }
    if(checkedId == R.id.wallpaper_tab) {
      activity.toolbar.setTitle(R.string.tab_title_wallpaper);
      activity.viewPager.setCurrentItem(1, false);
      PreferenceHelper.get(activity).putString("store_pref_file", "pref_last_display_tab", "WALLPAPER");
      return;
    }
    if(checkedId == R.id.mine_tab) {
      activity.viewPager.setCurrentItem(3, false);
      PreferenceHelper.get(activity).putString("store_pref_file", "pref_last_display_tab", "MINE");
      return;
    }
    if(checkedId == R.id.live_wallpaper_tab) {
      activity.viewPager.setCurrentItem(2, false);
      PreferenceHelper.get(activity).putString("store_pref_file", "pref_last_display_tab", "LIVE_WALLPAPER");
    }
  }
}

/*
 * Dispatches click events for many unrelated screens through one View.OnClickListener. The
 * constructor stores a target object and an integer action, and onClick switches on the action and
 * casts the target to the type that branch expects. Each branch acts only on its own target: it
 * shows dialogs, saves preferences, starts activities, toggles menus or finishes screens. The
 * listener keeps no state between clicks, so the caller must pair each action code with a target
 * of the matching type, or that branch's cast throws.
 */
package app.ui;

import com.welrovan.os14.launcher.R;
import app.ui2.UiUtils;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

import app.theme.util.BatteryWidgetView;
import app.tasks.LibAccess;

import ads.AdManager;
import ads.AdBean;

import anim.AnimatorHolder;

import com.solririo.preferencelib.preferences.colorpicker.ColorPickerLayout;
import com.android.colorpicker.ui.ColorPickerPalette;
import com.da.config.activity.AppRecommendActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.Gson;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.ad.billing.UpgradePrimeDialogActivity;
import com.welrovan.os14.blurfilter.TeachingView;
import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.os14.slidingmenu.custom.SidebarEditActivity;
import com.welrovan.os14.widget.flip.FlipWidgetView;
import com.welrovan.sidebar.QuaveTroActivity;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.SimpleStoreActivity;
import com.welrovan.theme.store.ThemeDownloadActivity;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.liveeffectlib.search.SearchActivity;
import com.material.widget.FloatingActionMenu;
import com.material.widget.ShowItemRunnable;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;
import com.weather.widget.galaxystylewidget.GalaxyWeatherWidget;


import fab.IconAnimation;

import freestyleui.CustomStyleAdapter;
import util.WidgetRemover;
import freestyleui.PatternAdapter;
import freestyleui.StyleAdapter;


import listeners.SortItemClickListener;

import util.DisplayUtil;

import app.callbacks2.NotificationAdapter;
import app.callbacks2.NotificationGroup;
import app.callbacks2.AppHeaderViewHolder;
import app.callbacks2.WorkerThread;


import prefs.PreferenceHelper;


import stats.StatsHelper;

import com.welrovan.theme.store.ThemeSearchMainActivity;

import app.launcher.ui.ChoiceListAdapter;
import storeui.DownloadClickListener;
import storeui.AdsApplication;
import storeui.SettingsAdListener;
import app.launcher.ui.HintDialog;

import model.ThemeItem;

import themes.ThemeApplier;

import tasks.BackgroundTaskRunner;

import theme.ThemePaths;
import com.welrovan.theme.store.MobclickThemeReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch of onClick. Codes 0 through 28 have their own branches, and every other
     * value falls to the default, which refreshes a ThemeTabActivity's tab view.
     */
    public final int action;

    /**
     * Object the chosen branch acts on. It is cast again on every click, so its runtime type must
     * match the type the action's branch casts to.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Opens a custom color picker layout over the palette's dialog fragment, preset to
                // the fragment's currently selected color.
                ColorPickerDialogFragment pickerDialog = ((ColorPickerPalette) target).colorPickerDialog;
                Context context = pickerDialog.getActivity();
                ColorPickerLayout layout = (ColorPickerLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.color_picker_palette_custom_view, null);
                layout.setAlphaSliderVisible(pickerDialog.showAlphaSlider);
                // With the alpha slider shown, the full ARGB color is kept; otherwise the hex
                // string is cut down to six RGB digits and forced opaque.
                if (pickerDialog.showAlphaSlider) {
                    layout.setColor(pickerDialog.selectedColor);
                } else {
                    // Drop the alpha part and show the color fully opaque
                    String hex = Integer.toHexString(pickerDialog.selectedColor);
                    // Integer.toHexString drops leading zeros, so the length shows how many alpha
                    // digits remain. 0xFF336699 gives ff336699 and loses two, 0x0A336699 gives
                    // a336699 and loses one, 0x00000FFF gives fff and is padded to 000fff, and a
                    // six-digit result is kept as is.
                    if (hex.length() == 7) {
                        hex = hex.substring(1);
                    } else if (hex.length() == 8) {
                        hex = hex.substring(2);
                    } else if (hex.length() < 6) {
                        hex = "000000".substring(hex.length()) + hex;
                    }
                    // Prefixing ff makes the parsed color fully opaque, so 336699 becomes
                    // #ff336699.
                    layout.setColor(Color.parseColor("#ff" + hex));
                }
                MaterialDialog dialog = new MaterialDialog(pickerDialog.getActivity());
                dialog.setView(layout);
                dialog.setPositiveButton(R.string.select, new ClickHandler(pickerDialog, 0, layout, dialog));
                dialog.show();
                // The background is tinted after show() with one of two fixed colors chosen by the
                // night-mode setting. SRC_ATOP keeps the drawable's shape and replaces its color.
                Drawable background = pickerDialog.getResources().getDrawable(R.drawable.color_picker_dialog_bg);
                background.setColorFilter(SettingData.getNightModeEnable(pickerDialog.getActivity()) ? -13619152 : -1,
                        PorterDuff.Mode.SRC_ATOP);
                dialog.setBackground(background);
                break;
            }
            case 1: {
                FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                // Only the view with this id saves the widget settings; a click on any other view
                // just finishes the activity without setting a result.
                if (v.getId() == 2131363395) {
                    StyleAdapter adapter = activity.adapter;
                    // A custom adapter that has a layout stores it as JSON; in every other case an
                    // empty string is saved as the widget's layout.
                    if (adapter instanceof CustomStyleAdapter && ((CustomStyleAdapter) adapter).customLayout != null) {
                        WidgetRemover.saveCustomLayout(activity, activity.widgetId,
                                new Gson().toJson(((CustomStyleAdapter) activity.adapter).customLayout));
                    } else {
                        WidgetRemover.saveCustomLayout(activity, activity.widgetId, "");
                    }
                    int widgetId = activity.widgetId;
                    int switchPattern = ((PatternAdapter) activity.adapter).getSwitchPattern();
                    // Each key is prefixed with the widget id, so widget 7 writes
                    // 7free_style_switch_pattern, and several widgets keep separate settings in
                    // the same file.
                    activity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(widgetId + "free_style_switch_pattern", switchPattern).apply();
                    WidgetRemover.saveAppInfos(activity, activity.widgetId, activity.selectedApps);
                    int countWidgetId = activity.widgetId;
                    int itemCount = ((PatternAdapter) activity.adapter).getItemCount();
                    // The app count is written with commit, which blocks until the value is
                    // stored, while the other keys use apply and are written in the background.
                    activity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(countWidgetId + "free_style_apps_count", itemCount).commit();
                    // Shape size 100, icon size 80 and the app title flag are reset to these fixed
                    // values on every save, overwriting earlier choices for this widget.
                    int shapeWidgetId = activity.widgetId;
                    activity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(shapeWidgetId + "free_style_shape_size", 100).apply();
                    int iconWidgetId = activity.widgetId;
                    activity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(iconWidgetId + "free_style_icon_size", 80).apply();
                    int titleWidgetId = activity.widgetId;
                    activity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putBoolean(titleWidgetId + "free_style_enable_app_title", true).apply();
                    // -1 is Activity.RESULT_OK, and it is returned only when the settings were
                    // saved.
                    activity.setResult(-1);
                }
                activity.finish();
                break;
            }
            case 2:
                ((BatteryWidgetView.ClickHandler) target).handleClick();
                break;
            case 3: {
                NotificationAdapter adapter = ((AppHeaderViewHolder) target).adapter;
                // -1 means no group is expanded. The size check keeps a stale index from removing
                // a group that is no longer in the list.
                if (adapter.expandedIndex != -1) {
                    int size = adapter.groupedNotifications.size();
                    int position = adapter.expandedIndex;
                    if (size > position) {
                        try {
                            // The expanded group is removed first, then each of its notifications
                            // is cancelled through the listener service if it is connected. If the
                            // service is not connected, the group still leaves the list but the
                            // notifications stay.
                            NotificationGroup group = (NotificationGroup) adapter.groupedNotifications.remove(position);
                            for (StatusBarNotification notification : (ArrayList<StatusBarNotification>) group.items) {
                                NotificationListenerService service = ShowBadgeListenerService.myService;
                                if (service != null) {
                                    service.cancelNotification(notification.getKey());
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while removing or cancelling is printed and ignored, so
                            // the index reset and the refresh below still run.
                            e.printStackTrace();
                        }
                        // Resetting the index collapses the list before notifyDataSetChanged
                        // redraws every row.
                        adapter.expandedIndex = -1;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 4:
                // Starts a WorkerThread with this listener and code 0 and returns without waiting
                // for it.
                new WorkerThread(this, 0).start();
                break;
            case 5:
                ((DraggableGridViewPagerTestActivity) target).finish();
                break;
            case 6:
                ((FlipWidgetView) target).showConfigSheet();
                break;
            case 7: {
                FloatingActionMenu menu = (FloatingActionMenu) target;
                // The click toggles the menu: an open menu closes, and a closed one marks itself
                // open, spins its icon and reveals its items.
                boolean opened = menu.opened;
                if (opened) {
                    menu.close();
                } else {
                    menu.opened = true;
                    IconAnimation iconAnimation = menu.iconAnimation;
                    AnimatorHolder holder = iconAnimation.animatorHolder;
                    ((ValueAnimator) ((AnimatorHolder) holder.value).value).cancel();
                    float fromRotation = iconAnimation.fromRotation;
                    float toRotation = iconAnimation.toRotation;
                    // The same ValueAnimator is reused and set up again with the icon's start and
                    // end rotation and the menu's duration and interpolator.
                    AnimatorHolder animatorHolder = (AnimatorHolder) holder.value;
                    ((ValueAnimator) animatorHolder.value).setFloatValues(fromRotation, toRotation);
                    ((ValueAnimator) animatorHolder.value).setDuration(menu.animationDuration);
                    ((ValueAnimator) animatorHolder.value).setInterpolator(iconAnimation.interpolator);
                    ((ValueAnimator) animatorHolder.value).start();
                    // Show the items one after another, starting from the last child
                    int delayIndex = 0;
                    for (int i = menu.buttonCount - 1; i >= 0; i--) {
                        View child = menu.getChildAt(i);
                        if (child != menu.menuButton) {
                            // Delays grow by animationDelay for each revealed item and skip the
                            // menu button. With four children where child 3 is the button,
                            // children 2, 1 and 0 appear after 0, 1 and 2 times animationDelay.
                            menu.uiHandler.postDelayed(new ShowItemRunnable(0, child), menu.animationDelay * delayIndex);
                            delayIndex++;
                        }
                    }
                    menu.requestFocus();
                }
                break;
            }
            case 8: {
                AppRecommendActivity activity = (AppRecommendActivity) target;
                String packageName = activity.adInfo.packageName;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Tries the store app first. The intent is pinned to that app's package and
                // resolved, so a missing app is found before any start is attempted.
                intent.setData(Uri.parse("market://details?id=" + packageName));
                intent.setPackage("com.android.vending");
                ComponentName component = intent.resolveActivity(activity.getPackageManager());
                boolean started = false;
                if (component != null) {
                    intent.setComponent(component);
                    try {
                        // If starting throws, started stays false and the web fallback below runs.
                        activity.startActivity(intent);
                        started = true;
                    } catch (Exception e) {
                    }
                }
                if (!started) {
                    // Fall back to the web page of the store
                    intent.setComponent(null);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    // Clearing the package lets any browser handle the web URL.
                    intent.setPackage(null);
                    UiUtils.startActivitySafely(activity, intent);
                }
                String clickedPackage = activity.adInfo.packageName;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("mix_ad_pref", 0);
                // The set returned by getStringSet must not be modified, so it is copied before
                // the clicked package is added. The set keeps each package once, however often it
                // is clicked.
                Set<String> clickedPackages = new HashSet<>(
                        sharedPreferences.getStringSet("pref_last_click_pkg", new HashSet<>()));
                clickedPackages.add(clickedPackage);
                // commit writes the set synchronously before the click event is logged.
                sharedPreferences.edit().putStringSet("pref_last_click_pkg", clickedPackages).commit();
                ThemePaths.logEvent(activity, "ad_ourapp_click_p", activity.adInfo.packageName);
                break;
            }
            case 9: {
                MainActivity activity = (MainActivity) target;
                // A wallpaper that is already applied only shows a toast; otherwise the flag is
                // set before applyWallpaper runs.
                if (activity.isWallpaperApplied()) {
                    Toast.makeText(activity, 2131953551, Toast.LENGTH_LONG).show();
                } else {
                    activity.applyClicked = true;
                    MainActivity.applyWallpaper(activity);
                }
                break;
            }
            case 10:
                ((com.solririo.preferencelib.preferences.colorpicker.ui.ColorPickerPalette) target).dialogFragment
                        .showColorPickerDialog();
                break;
            case 11: {
                ControlCenterPanel panel = (ControlCenterPanel) target;
                Intent intent = new Intent(panel.getContext(), QuaveTroActivity.class);
                // A view's context need not be an activity, and starting an activity from a
                // non-activity context requires FLAG_ACTIVITY_NEW_TASK. The panel closes after the
                // start.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                panel.getContext().startActivity(intent);
                panel.closePanel();
                break;
            }
            case 12: {
                DownLoadButton button = (DownLoadButton) target;
                DownloadClickListener listener = button.listener;
                // Without a download listener the click does nothing. The listener is cast to
                // ThemeDownloadActivity.
                if (listener != null) {
                    int state = button.state;
                    ThemeDownloadActivity activity = (ThemeDownloadActivity) listener;
                    // With no network, a message is shown and nothing else happens, whatever the
                    // button state.
                    if (!DisplayUtil.isNetworkAvailable(activity.getApplicationContext())) {
                        BackgroundTaskRunner.makeText(activity, 2131952846, Toast.LENGTH_SHORT).show();
                    } else if (state == 0) {
                        // Prime themes need an unlock for non-prime users. An unlocked theme
                        // downloads; otherwise a reward ad is offered if one is available, and
                        // failing that the prime screen opens.
                        if (!SimpleStoreActivity.isPrimeUser(activity.getApplicationContext()) && activity.themeData.isPrime) {
                            if (activity.unlocked) {
                                activity.startDownload();
                            } else {
                                Application application = activity.getApplication();
                                if (application instanceof AdsApplication) {
                                    AdBean rewardAd = AdManager.getInstance(activity).getRewardInterstitialAd(activity, true);
                                    if (rewardAd != null) {
                                        HintDialog dialog = new HintDialog(activity);
                                        dialog.clickListener = new SettingsAdListener(activity, application, rewardAd, dialog, 1);
                                        dialog.show();
                                        // Returning here leaves the next step to the dialog's
                                        // listener and skips the prime screen.
                                        return;
                                    }
                                }
                                // The prime screen is looked up by action inside this app's own
                                // package. If starting it throws, the same intent is tried once
                                // more, and a second failure is ignored.
                                Intent intent = new Intent("com.welrovan.PrimeActivity");
                                intent.setPackage(activity.getPackageName());
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    Intent retryIntent = new Intent("com.welrovan.PrimeActivity");
                                    retryIntent.setPackage(activity.getPackageName());
                                    retryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    try {
                                        activity.startActivity(retryIntent);
                                    } catch (Exception e2) {
                                    }
                                }
                            }
                        } else {
                            activity.startDownload();
                        }
                    } else if (state == 2) {
                        // Applies the theme data, then finishes so the user leaves the download
                        // screen.
                        ThemeApplier.applyTheme(activity, activity.themeData);
                        activity.finish();
                    }
                }
                break;
            }
            case 13: {
                HintDialog dialog = (HintDialog) target;
                dialog.dismiss();
                // Clearing the listener after dismissing drops the dialog's reference to the
                // callback it held.
                dialog.clickListener = null;
                break;
            }
            case 14: {
                ThemeDownloadActivity activity = (ThemeDownloadActivity) target;
                ThemeItem item = activity.themeData;
                // The theme name is the key for both the stored like count and the liked flag.
                String packageName = item.name;
                // The stored count is read again, with the item's likeCount passed along, before
                // it is shifted by one.
                activity.installedCount = ThemeUtils.getLikeCount(activity, item.likeCount, packageName);
                activity.applied = ThemeUtils.isLiked(activity, activity.themeData.name);
                // Toggles the like. A stored count of 10 on an unliked theme shows and stores 11
                // and marks it liked, while a liked one drops to 9 and clears the flag; the view,
                // preferences and item all get the same value.
                if (!activity.applied) {
                    ThemeUtils.addLike(activity, activity.themeData);
                    activity.countView.setText("" + (activity.installedCount + 1));
                    String themePackage = activity.themeData.name;
                    ThemeUtils.setLikeCount(activity, activity.installedCount + 1, themePackage);
                    activity.themeData.likeCount = activity.installedCount + 1;
                    activity.iconView.setImageResource(R.drawable.ic_like2);
                    ThemeUtils.setLiked(activity, activity.themeData.name, true);
                    activity.themeData.isLiked = true;
                } else {
                    ThemeUtils.removeLike(activity, activity.themeData);
                    activity.countView.setText("" + (activity.installedCount - 1));
                    String themePackage = activity.themeData.name;
                    ThemeUtils.setLikeCount(activity, activity.installedCount - 1, themePackage);
                    activity.themeData.likeCount = activity.installedCount - 1;
                    activity.iconView.setImageResource(R.drawable.ic_like);
                    ThemeUtils.setLiked(activity, activity.themeData.name, false);
                    activity.themeData.isLiked = false;
                }
                // The animation plays on the icon for both like and unlike.
                activity.iconView.startAnimation(AnimationUtils.loadAnimation(activity, com.welrovan.os14.launcher.R.anim.store_favorate_animation));
                break;
            }
            case 15: {
                ThemeTabActivity activity = (ThemeTabActivity) target;
                TypedArray array = activity.getTheme().obtainStyledAttributes(com.welrovan.theme.R.styleable.DialogStyle);
                // Fallback dialog theme, used when the styled attribute is missing, not positive
                // or unreadable.
                int dialogTheme = 2132018018;
                try {
                    // Index 2 of the DialogStyle attributes is read as an int. Only a positive
                    // value replaces the fallback, and any exception keeps the fallback.
                    int themeAttr = array.getInt(2, -1);
                    if (themeAttr > 0) {
                        dialogTheme = themeAttr;
                    }
                } catch (Exception e) {
                }
                // The TypedArray is recycled after the read, whether or not the read failed.
                array.recycle();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, dialogTheme);
                builder.setTitle(R.string.sort_by);
                int[] sortTypes = {0, 1, 2, 3};
                String[] sortNames = activity.getResources().getStringArray(R.array.theme_sort_names);
                // The list starts on the stored sort choice, or on 0 when none has been saved.
                int currentSort = activity.getSharedPreferences("store_pref_file", 0).getInt("theme_latest_sort", 0);
                ChoiceListAdapter adapter = new ChoiceListAdapter(activity, sortTypes, currentSort, sortNames, 1);
                ListView listView = new ListView(activity);
                listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listView.setAdapter(adapter);
                listView.setDividerHeight(0);
                builder.setView(listView);
                Drawable background = builder.getBackground();
                // Corner rounding is applied only when the builder's background is a
                // MaterialShapeDrawable.
                if (background instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background)
                            .setCornerSize(activity.getResources().getDimension(R.dimen.alert_corner_radius));
                }
                AlertDialog dialog = builder.show();
                // The item listener is attached after show() because it needs the created dialog,
                // which it gets together with the sort codes.
                listView.setOnItemClickListener(new SortItemClickListener(activity, sortTypes, dialog, 2));
                break;
            }
            case 16: {
                WallpaperCropperActivity activity = (WallpaperCropperActivity) target;
                // Resets the crop view to the activity's bitmap.
                activity.cropImageView.setImageBitmap(activity.bitmap);
                break;
            }
            case 17:
                // Starts the search screen with the wallpaper argument.
                ThemeSearchMainActivity.start((WallpaperTabActivity) target, "wallpaper");
                break;
            case 18:
                ((SearchActivity) target).finish();
                break;
            case 19:
                ((SidebarEditActivity) target).finish();
                break;
            case 20: {
                Object tag = v.getTag();
                // The clicked view's tag holds the item string to hide.
                SidebarEditActivity activity = ((sidebar.SidebarItemAdapter) target).activity;
                String item = (String) tag;
                // An item moves to the hidden list only if it was in the shown list, so a repeated
                // click adds no duplicate. Both adapters then refresh to show the move.
                if (activity.shownItems.remove(item)) {
                    activity.hiddenItems.add(item);
                    activity.shownAdapter.notifyDataSetChanged();
                    activity.hiddenAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 21:
                ((Dialog) target).dismiss();
                break;
            case 22: {
                Context context = (Context) target;
                // In the launcher, recent apps are passed to the search page before it opens;
                // other contexts open it directly.
                if (context instanceof Launcher) {
                    ((Launcher) context).setRecentAppsToSearchPage();
                }
                com.example.search.SearchActivity.start(context, true, false);
                break;
            }
            case 23: {
                Context context = (Activity) target;
                UIUtil.gotoGooglePlay(context, context.getPackageName());
                // Records when the store was last opened, in milliseconds since the epoch.
                StatsHelper.lastGooglePlayTime = System.currentTimeMillis();
                break;
            }
            case 24: {
                UpgradePrimeDialogActivity activity = (UpgradePrimeDialogActivity) target;
                // The no-show preference is written only when the box is checked; the purchase
                // starts either way.
                if (activity.noShowCheckBox.isChecked()) {
                    PreferenceHelper.getInstance(activity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                activity.billingHelper.purchase("os14_prime_all");
                break;
            }
            case 25: {
                GalaxyWeatherWidget widget = (GalaxyWeatherWidget) target;
                // The widget is registered as the weather listener before the activity starts.
                WidgetWeatherActivity.setWeatherListener(widget);
                MobclickThemeReceiver.logEvent(widget.getContext(), "new_click_weather");
                // The activity is started from the widget's hostContext, not the view context used
                // for logging.
                WidgetWeatherActivity.start(widget.hostContext);
                break;
            }
            case 26:
                ((TeachingView) target).dismiss();
                break;
            case 27: {
                // Reads the strip's mPager field through LibAccess to reach its ViewPager, then
                // moves forward one page.
                ViewPager pager = (ViewPager) LibAccess.get(PagerTitleStrip.class, "mPager", target);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            }
            case 28:
                // This click only logs the toolbar event and does nothing else.
                MobclickThemeReceiver.logEvent(((com.example.search.SearchActivity) target).context, "search_SE_toolbar");
                break;
            default:
                ((ThemeTabActivity) target).tabView.refresh();
                break;
        }

    }

}

/*
 * Builds the app library settings screen from an XML preference resource and wires up its entries.
 * When the nested "app_library" screen is clicked, its dialog is restyled at runtime: a toolbar
 * goes above the list, padding follows the window insets, and dividers and background follow the
 * launcher model, the iOS flag and night mode. The dialog's home view is also made to dismiss it.
 * A result with request code 1717 relaunches the activity, and pause and resume are reported to
 * the analytics agent.
 */
package com.welrovan.os14.launcher.setting.pref;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import compat.ReceiverCompat;
import app.dialog.KeyIgnoringListener;
import androidx.core.graphics.Insets;
import app.ui2.UiUtils;

public class LibrarySettingActivity extends BaseSettingActivity {
	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 1717 the activity finishes and starts its own intent again with no
		// transition animation, so a fresh instance runs onCreate and rebuilds every preference
		// from the stored settings.
		if (requestCode == 1717) {
			Activity activity = this;
			activity.finish();
			activity.startActivity(getIntent());
			activity.overridePendingTransition(0, 0);
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingData.getNightModeEnable(this);
		addPreferencesFromResource(R.xml.library_setting_pref);
		// Each lookup is null-checked because the XML resource decides which keys exist; a missing
		// key just leaves that entry unwired.
		PreferenceScreen folderCustomScreen = (PreferenceScreen) findPreference("drawer");
		if (folderCustomScreen != null) {
			folderCustomScreen.setOnPreferenceClickListener(new DisplayPreActivity$5(this, 1));
		}
		final PreferenceScreen screen = (PreferenceScreen) findPreference("app_library");
		if (screen != null) {
			// All dialog styling happens on every click of the screen, so the toolbar and
			// listeners are added to whatever dialog the screen holds at that moment.
			screen.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public final boolean onPreferenceClick(Preference preference) {
					final LibrarySettingActivity activity = LibrarySettingActivity.this;
					final Context context = screen.getDialog().getContext();
					final Dialog dialog = screen.getDialog();
					final ListView listView = (ListView)dialog.findViewById(android.R.id.list);
					Window window = dialog.getWindow();
					View root = window.getDecorView();
					if(listView != null){
						// The toolbar is inserted into the list's grandparent at index 0, which
						// places it above the container that holds the list.
						final ViewGroup parent = (ViewGroup) listView.getParent().getParent();
						if(parent != null) {
							final View view = LayoutInflater.from(activity).inflate(R.layout.preference_screen_toolbar, parent, false);
							parent.addView(view, 0);
							Toolbar toolbar = view.findViewById(2131364440);
							int toolbarBackgroundColor = activity.getToolbarBackgroundColor();
							toolbar.setBackgroundColor(toolbarBackgroundColor);
							view.setBackgroundColor(toolbarBackgroundColor);
							// Both the toolbar's navigation button and the home view handled below
							// close only this dialog, which returns to the outer settings screen.
							toolbar.setNavigationOnClickListener(view1 -> dialog.dismiss());
							Drawable upArrow = toolbar.getNavigationIcon();
							if(upArrow != null){
								upArrow.setColorFilter(new PorterDuffColorFilter(activity.toolbarTextColor, PorterDuff.Mode.SRC_IN));
							}
							toolbar.setTitleTextColor(activity.toolbarTextColor);
							toolbar.setTitle(screen.getTitleRes());
							// Pads the toolbar and the list for the system bars and the display cutout
							OnApplyWindowInsetsListener listener = new OnApplyWindowInsetsListener() {
								@Override
								public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
									WindowInsetsCompat insetsCompat = insets;
									Insets statusWithCutout = insetsCompat.getInsets(1);
									Insets cutout = insetsCompat.getInsets(128);
									Insets navInset = insetsCompat.getInsets(2);
									// Worked example: if statusWithCutout.top is 24 and cutout.top
									// is 80, the toolbar gets a top padding of 80. Its sides, and
									// the sides of the parent passed in as v, take navInset.left
									// and navInset.right, while the list's bottom padding becomes
									// navInset.bottom.
									view.setPadding(navInset.left, Math.max(statusWithCutout.top, cutout.top), navInset.right, 0);
									v.setPadding(navInset.left, 0, navInset.right, 0);
									final LibrarySettingActivity activity = LibrarySettingActivity.this;
									if(!activity.mModel.equals("launcher_model_ios")){
										listView.setPadding(0, listView.getPaddingTop(), 0, navInset.bottom);
									}else{
										listView.setPadding((int)activity.getResources().getDimension(2131165335), listView.getPaddingTop(),
														(int)activity.getResources().getDimension(2131165336), navInset.bottom);
									}
									return insets;
								}
							};
							// Until insets are dispatched, the list keeps the padding set just
							// below; each inset pass then overwrites the list's side and bottom
							// padding.
							ViewCompat.setOnApplyWindowInsetsListener(parent, listener);
						}
						// The iOS model gets side padding from two dimension resources; any other
						// model gets zero sides. Top and bottom padding are kept as they are.
						if(!activity.mModel.equals("launcher_model_ios")){
							listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
						}else{
							listView.setPadding((int)activity.getResources().getDimension(2131165335), listView.getPaddingTop(),
											(int)activity.getResources().getDimension(2131165336), listView.getPaddingBottom());
						}
						// Under the iOS flag, the divider drawable and the window background both
						// switch with night mode. On other builds the divider color comes from
						// color resources instead.
						if (Utilities.IS_IOS_LAUNCHER) {
							if (SettingData.getNightModeEnable(activity)) {
								if(screen.getKey().equals("gesture")){
									listView.setDivider(activity.getResources().getDrawable(R.drawable.settings_divider_light));
								}else {
									listView.setDivider(activity.getResources().getDrawable(2131233058));
								}
								root.setBackgroundColor(-15263977);
							} else {
								if(screen.getKey().equals("gesture")){
									listView.setDivider(activity.getResources().getDrawable(R.drawable.settings_divider_dark));
								}else {
									listView.setDivider(activity.getResources().getDrawable(2131233057));
								}
								root.setBackgroundColor(-856074);
							}
							listView.setDividerHeight(1);
						} else if (SettingData.getNightModeEnable(context)) {
							listView.setDivider(new ColorDrawable(ReceiverCompat.getColor(context, 2131100745)));
							listView.setDividerHeight(1);
							root.setBackgroundColor(ReceiverCompat.getColor(context, 2131100744));
						} else {
							// In light mode without the iOS flag, only the divider is set and the
							// window background is left as the theme draws it.
							listView.setDivider(new ColorDrawable(ReceiverCompat.getColor(context, R.color.settings_list_divider)));
							listView.setDividerHeight(1);
						}
						// Status bar icons are made dark only when night mode is off, so they stay
						// readable on the light background.
						boolean needDarkStatusIcon = !SettingData.getNightModeEnable(activity);
						UiUtils.setLightStatusBar(activity, needDarkStatusIcon);
					}
					final View v = dialog.findViewById(android.R.id.home);
					if (v != null) {
						final View.OnClickListener click = view1 -> dialog.dismiss();
						ViewParent viewParent = v.getParent();
						// The click target depends on nesting: a FrameLayout parent under a
						// LinearLayout gives the listener to the LinearLayout; a FrameLayout
						// parent under anything else gets it itself; any other parent leaves it on
						// the home view.
						if(viewParent instanceof FrameLayout){
							View vParent = (ViewGroup) viewParent.getParent();
							if(vParent instanceof LinearLayout){
								vParent.setOnClickListener(click);
							}else{
								((FrameLayout)viewParent).setOnClickListener(click);
							}
						}else {
							v.setOnClickListener(click);
						}
					}
					dialog.setOnKeyListener(new KeyIgnoringListener());
					// Returning false leaves the click unconsumed, so the framework's normal
					// handling of the preference click still runs.
					return false;
				}
			});
		}
		// The switch is set from the stored app library setting before its click listener is
		// attached.
		final TwoStatePreference twoStatePreference = (TwoStatePreference)findPreference("pref_app_library");
		if(twoStatePreference != null){
			twoStatePreference.setChecked(SettingData.getAppLibraryEnable(this));
			twoStatePreference.setOnPreferenceClickListener(new DesktopPrefActivity$6(this, 2));
		}

	}

	@Override
	public final void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired with the activity lifecycle so each
		// visible session is reported once.
		MobclickAgent.onPause(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

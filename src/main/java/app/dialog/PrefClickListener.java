/*
 * Dialog click handler that applies a setting chosen in a dialog, with the mode choosing how its
 * three untyped fields are cast and used. Modes 0 and 1 pass the click to icon-scale helpers, mode
 * 2 turns on the swipe-down gesture, and every other mode stores a theme sort order and reloads
 * the latest-themes list.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import androidx.fragment.app.FragmentActivity;

import com.welrovan.os14.launcher.ABCDrawerPrefActivity;
import com.welrovan.os14.launcher.Workspace;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity;
import com.welrovan.theme.store.ThemeLatestView;

import prefs.PreferenceHelper;

import app.store.ThemeMainFragment;

public final class PrefClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final Object target;
	public final Object preference;
	public final Object context;
	
	/**
	 * Fixes mode 2: target is the check box to turn on and preference is the one to disable.
	 */
	public PrefClickListener(Activity context, CheckBoxPreference mStOnlyMissedCallPre, CheckBoxPreference mSwipePrefPre) {
		mode = 2;
		this.context = context;
		this.target = mStOnlyMissedCallPre;
		this.preference = mSwipePrefPre;
	}
	
	public PrefClickListener(Object target, int mode, Object preference, Object context) {
		this.mode = mode;
		this.target = target;
		this.preference = preference;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final Object context = this.context;
		final Object preference = this.preference;
		final Object target = this.target;
		switch (mode) {
			case 0: {
				DesktopPrefActivity.applyIconScaleFromDialog((DesktopPrefActivity) target, (Preference) preference, (Activity) context, dialog);
				break;
			}
			case 1: {
				ABCDrawerPrefActivity.saveIconScale((ABCDrawerPrefActivity) target, (Preference) preference, (Activity) context, dialog);
				break;
			}
			case 2: {
				final Activity activity = (Activity) context;
				// Updates the static workspace flag and the saved gesture setting so both show the
				// gesture as on.
				Workspace.mSwipeGestureOn = true;
				SettingData.setGuestureAction(activity, "pref_guesture_swipe_down", "1");
				((CheckBoxPreference) target).setChecked(true);
				final CheckBoxPreference mSwipePrefPre = (CheckBoxPreference) preference;
				// The second preference is optional; when present it is disabled and unchecked.
				if (mSwipePrefPre != null) {
					mSwipePrefPre.setEnabled(false);
					mSwipePrefPre.setChecked(false);
				}
				dialog.dismiss();
				break;
			}

			default: {
				// Here target is the int array of sort values indexed by the clicked row,
				// preference is the activity, and context is the theme fragment.
				final int value = ((int[]) target)[which];
				final FragmentActivity activity = (FragmentActivity) preference;
				final PreferenceHelper mPreferences = PreferenceHelper.getInstance(activity);
				mPreferences.putInt(value, "store_pref_file", "theme_latest_sort");
				mPreferences.commit();
				final ThemeLatestView themeLatestView = ((ThemeMainFragment) context).latestView;
				if (themeLatestView != null) {
					themeLatestView.loadThemes();
				}

				dialog.dismiss();

			}
		}
	}
}

/*
 * A preference row with two radio buttons that switch night mode: the right one means on and the
 * left one means off. The row's state is read from SettingData when its view is created. Changes
 * to the right button are saved and, if a DisplayPreActivity was set, trigger its restart and may
 * record a tag with a notice. Without that activity, the value is still saved but the restart and
 * tag steps are skipped.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;
import com.welrovan.os14.launcher.setting.pref.DisplayPreActivity;

import java.util.Calendar;

public class CustomStatePreference extends Preference {

	public CustomStatePreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public CustomStatePreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomStatePreference(Context context) {
		this(context, null);
	}

	private final Context mContext;
	RadioButton mLeftButton;
	RadioButton mRightButton;
	View viewGroup;

	@Override
	public final View onCreateView(ViewGroup parent) {
		// The view made by the superclass is discarded; the row shown is the one inflated below.
		super.onCreateView(parent);

		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		viewGroup = inflater.inflate(2131559017, null);
		mLeftButton = (RadioButton) viewGroup.findViewById(R.id.leftChoice);
		mRightButton = (RadioButton) viewGroup.findViewById(R.id.rightChoice);

		// The buttons are checked before the listener is attached, so setting the initial state
		// never saves the setting or restarts the activity.
		boolean isNight = SettingData.getNightModeEnable(getContext());
		if (isNight) {
			mRightButton.setChecked(true);
			mLeftButton.setChecked(false);
		} else {
			mLeftButton.setChecked(true);
			mRightButton.setChecked(false);
		}

		// Only the right button is watched. Its listener runs when it becomes checked and when it
		// becomes unchecked, and isChecked is stored directly as the night mode value.
		mRightButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (displayPreActivity != null) {
					displayPreActivity.reStart();
				}
				SettingData.setNightModeEnable(contextOf(CustomStatePreference.this), isChecked);
				// When night mode is turned off while the activity reports an effective time and
				// regular mode is on, the value of Calendar field 5 is saved as the tag and a long
				// toast is shown.
				if(!isChecked && displayPreActivity != null && displayPreActivity.isEffectiveTime()) {
					if (displayPreActivity.mNightModeRegular) {
						int tag = Calendar.getInstance().get(5);
						SettingData.setNightModeRegularTag(contextOf(CustomStatePreference.this), tag);
						Toast.makeText(contextOf(CustomStatePreference.this), "Night mode will turn on at the next available time.", Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		// The state row background uses the same pre-Lollipop night mode check as the category
		// headers.
		if (!Utilities.ATLEAST_LOLLIPOP && mContext instanceof BaseSettingActivity && ((BaseSettingActivity) mContext).isNightMode) {
				viewGroup.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pref_state_row_bg));
		}
		return viewGroup;
	}

	/**
	 * Returns the context given to the constructor, which the anonymous listener uses for saving
	 * settings and showing the toast.
	 */
	public static Context contextOf(CustomStatePreference preference) {
		return preference.mContext;
	}

	DisplayPreActivity displayPreActivity;

	public final void setDisplayPreActivity(DisplayPreActivity activity) {
		displayPreActivity = activity;
	}
}

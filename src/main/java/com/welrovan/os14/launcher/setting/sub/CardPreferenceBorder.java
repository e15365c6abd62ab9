/*
 * A non-clickable spacer row for card-style settings lists that shows or hides its top and bottom
 * lines. When a height is configured, it also fixes the row's height and paints a background
 * chosen by night mode.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.setting.data.SettingData;

public class CardPreferenceBorder extends Preference {

	private final boolean mBottom;
	private final boolean mTop;
	private final int mHeight;
	private boolean isDark = false;
	private FrameLayout mBorder;

	public CardPreferenceBorder(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardPreferenceBorder);
		// Indices 2, 1 and 0 of the styleable hold top, bottom and height. Both lines default to
		// visible, and a height of 0 means the layout's own height is kept.
		mTop = a.getBoolean(2, true);
		mBottom = a.getBoolean(1, true);
		mHeight = a.getInt(0, 0);
		a.recycle();
		setLayoutResource(R.layout.card_preference_border);
		// Night mode is read once here, so a row built before a theme change keeps its old
		// background until it is recreated.
		isDark = SettingData.getNightModeEnable(getContext());
		setEnabled(false);
		setSelectable(false);
	}

	@Override
	public final View getView(View convertView, ViewGroup parent) {
		View view = super.getView(convertView, parent);
		View top_line = view.findViewById(R.id.card_preference_top_line);
		if(mHeight != 0) {
			mBorder = view.findViewById(R.id.card_preference_border);
			// The border's layout params must be AbsListView.LayoutParams, which holds when the
			// row sits in a ListView; the height is changed on that same params object.
			AbsListView.LayoutParams para = (AbsListView.LayoutParams) mBorder.getLayoutParams();
			para.height = mHeight;
			if(isDark) {
				mBorder.setBackgroundColor(-15263977);
			}else{
				mBorder.setBackgroundColor(-856074);
			}
		}
		// INVISIBLE rather than GONE keeps the line's space, so the row height stays the same
		// whether or not a line is shown.
		top_line.setVisibility(mTop ? View.VISIBLE : View.INVISIBLE);
		view.findViewById(R.id.bottom_line).setVisibility(mBottom ? View.VISIBLE : View.INVISIBLE);
		return view;
	}
}

/*
 * A variant of the card spacer row that rereads night mode on every bind and colors its separate
 * top and bottom line views to match. Height and line visibility come from the same styleable
 * attributes, with lines visible by default and a height of 0 leaving the layout's height as it
 * is.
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

public class CardPreferenceBorder2 extends Preference {

	private final boolean mBottom;
	private final boolean mTop;
	private final int mHeight;
	private boolean isDark = false;
	private FrameLayout mBorder;
	private View topLine;
	private View bottomLine;

	public CardPreferenceBorder2(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CardPreferenceBorder);
		mTop = a.getBoolean(2, true);
		mBottom = a.getBoolean(1, true);
		mHeight = a.getInt(0, 0);
		a.recycle();
		setLayoutResource(R.layout.card_preference_border);
		setEnabled(false);
		setSelectable(false);
	}

	@Override
	public final View getView(View convertView, ViewGroup parent) {
		View view = super.getView(convertView, parent);

		// Reading night mode here, not in the constructor, means a rebound row picks up the
		// current setting without being recreated.
		isDark = SettingData.getNightModeEnable(getContext());
		// The line views are looked up on every bind, whatever the height.
		topLine = view.findViewById(R.id.card_preference_top_line2);
		bottomLine = view.findViewById(R.id.card_preference_bottom_line2);
		if(mHeight != 0) {
			mBorder = view.findViewById(R.id.card_preference_border);
			// This cast assumes the row is hosted in a ListView; the height change applies to the
			// existing params object.
			AbsListView.LayoutParams para = (AbsListView.LayoutParams) mBorder.getLayoutParams();
			para.height = mHeight;
			if(isDark) {
				mBorder.setBackgroundColor(-15263977);
			}else{
				mBorder.setBackgroundColor(-856074);
			}
		}
		// Null if the layout does not contain the line.
		// 0x33000000 is black at alpha 0x33, which is 51 out of 255, or 20%.
		if(topLine != null) {
			// Each line's color and visibility are set on every bind, so recycled row views never
			// carry colors from the previous mode. A hidden line still keeps its space.
			topLine.setBackgroundColor(isDark ? -11974327 : 0x33000000);
			topLine.setVisibility(mTop ? View.VISIBLE : View.INVISIBLE);
		}
		if(bottomLine != null) {
			bottomLine.setBackgroundColor(isDark ? -11974327 : 0x33000000);
			bottomLine.setVisibility(mBottom ? View.VISIBLE : View.INVISIBLE);
		}
		return view;
	}
}

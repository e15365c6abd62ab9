/*
 * A preference that draws a card background chosen by its cardTop and cardBottom flags, tinted
 * with a color from the theme. It reports every view request to an optional visibility listener,
 * and can swap the contents of its widget frame for one square image once a view has been bound.
 */
package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.theme.ThemeUtil;

public class CustomPreference extends Preference {
    public final boolean cardTop;
    
    public boolean cardBottom;
	private View mView;

	public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomPreference, 0, 0);
        // Both flags default to false, which leaves the row with no card background.
        cardTop = a.getBoolean(1, false);
        cardBottom = a.getBoolean(0, false);
        a.recycle();
    }

	@Override
    public final View getView(View convertView, ViewGroup parent) {
        View view = super.getView(convertView, parent);
		// getView runs each time the list asks for this row, including on scroll and rebind, so
		// the listener can fire many times.
		if (mOnVisibleListener != null) {
			mOnVisibleListener.onPreferenceVisible();
		}
		return view;
    }

    @Override
    public final View onCreateView(ViewGroup paramViewGroup) {
    	View convertView = super.onCreateView(paramViewGroup);
        return convertView;
    }

	@Override
	public final void onBindView(View view) {
		mView = view;
        super.onBindView(view);
        
        try{
        	View v = mView;
            // Mapping as coded: both flags give the single card drawable, cardTop alone gives the
            // middle drawable, and cardBottom alone gives the top drawable.
            if (cardTop || cardBottom) {
            	if (cardTop && cardBottom) {
					v.setBackgroundResource(R.drawable.pref_card_single_bg);
				}else if (cardTop) {
					v.setBackgroundResource(R.drawable.pref_card_middle_bg);
				} else if (cardBottom) {
					v.setBackgroundResource(R.drawable.pref_card_top_bg);
				} else {
					v.setBackgroundResource(R.drawable.pref_card_bottom_bg);
				}

				Drawable drawable = view.getBackground();
				if(drawable != null){
					int jh = ThemeUtil.getColorAttr(getContext());
					// SRC_IN keeps the drawable's shape and alpha but replaces its color with the
					// theme color.
					drawable.setColorFilter(new PorterDuffColorFilter(jh, PorterDuff.Mode.SRC_IN));
				}
			}
		}catch (Exception e){

		}
    }

    
    
	private OnPreferenceVisibleListener mOnVisibleListener;
	public final void setOnPreferenceVisibleListener(
			OnPreferenceVisibleListener l) {
		mOnVisibleListener = l;
	}
	/**
	 * Does nothing until onBindView has stored a view. Any children already in the widget frame
	 * are removed, so at most one image remains, sized as a square of preference_icon_size pixels.
	 */
	public final void setWidgetLayout(final ImageView img) {
		if(mView == null){
			return;
		}
		final ViewGroup widgetArea = (ViewGroup) mView.findViewById(android.R.id.widget_frame);
		if(widgetArea != null){
			widgetArea.setVisibility(View.VISIBLE);
			final int widthFrameSize = getContext().getResources().getDimensionPixelOffset(R.dimen.preference_icon_size);
			final ViewGroup.LayoutParams imgLayoutPara = new ViewGroup.LayoutParams(widthFrameSize, widthFrameSize);
			final int widgetCount = widgetArea.getChildCount();
			if(widgetCount > 0){
				widgetArea.removeViews(0, widgetCount);
			}
			widgetArea.addView(img, imgLayoutPara);
		}
	}
}

/*
 * A text view for settings category headers that sets a drawable background only before Lollipop,
 * when it is inflated in a BaseSettingActivity that is in night mode.
 */
package com.welrovan.os14.launcher.setting.sub;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.pref.BaseSettingActivity;

public class CategoryTextView extends AppCompatTextView {
    public CategoryTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three conditions must hold; on Lollipop and later, or in any other context, the
        // background from XML or the theme is left in place.
        if (!Utilities.ATLEAST_LOLLIPOP && context instanceof BaseSettingActivity && ((BaseSettingActivity) context).isNightMode) {
                setBackgroundDrawable(getResources().getDrawable(R.drawable.pref_category_bg));
        }
    }
}

/*
 * Swaps the base clock's icon for an SVGImageView at the same place in the weather row. The
 * original ImageView stays hidden as the source whose drawable and tint are copied after each
 * update.
 */
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.weather.widget.views.SVGImageView;

/** Weather clock style 7: the weather icon is a vector view (its animation stops after a while: DispatchRunnable kind 8). */
public class LiuDigtalClock7 extends LiuDigtalClock {
    public SVGImageView weatherIconIv;

    public LiuDigtalClock7(Context context, AttributeSet attrs) {
        super(context, attrs);
        weatherIconIv = new SVGImageView(context);
        ((ViewGroup) mIcon.getParent()).addView(weatherIconIv, 0, new LayoutParams(60, 60));
        mIcon.setVisibility(GONE);
        weatherIconIv.setImageDrawable(mIcon.getDrawable());
    }

    @Override
    public void updateImageColor(int iconRes) {
        super.updateImageColor(iconRes);
        // weatherIconIv is null until this constructor's body runs after super(...), so any
        // earlier call skips the copy.
        if (weatherIconIv == null) return;
        weatherIconIv.setImageDrawable(mIcon.getDrawable());
        weatherIconIv.setColorFilter(mIcon.getColorFilter());
    }
}

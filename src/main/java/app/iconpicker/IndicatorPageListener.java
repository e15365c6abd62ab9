/*
 * Keeps a row of dot ImageViews in step with a ViewPager2. On each page selection it walks the
 * container's children and marks only the child whose index equals the position as selected and
 * fully opaque. All other dots are dimmed to 0.45 alpha.
 */
package app.iconpicker;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/** Updates dot indicators to match current page selection. */
public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    public final int type;
    public final LinearLayout indicators;

    public IndicatorPageListener(LinearLayout linearLayout, int type) {
        super();
        this.type = type;
        indicators = linearLayout;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0: {
                int i = 0;

                // Child index must line up with page position: every child is cast to ImageView,
                // and a position with no matching child leaves all dots dimmed.
                for (ViewGroup vg = indicators; i < vg.getChildCount(); ++i) {
                    ImageView image = (ImageView) vg.getChildAt(i);
                    image.setSelected(i == position);
                    image.setAlpha(i == position ? 1.0f : 0.45f);
                }

                return;
            }
            case 1: {
                int i = 0;

                for (ViewGroup vg = indicators; i < vg.getChildCount(); ++i) {
                    ImageView image = (ImageView) vg.getChildAt(i);
                    image.setSelected(i == position);
                    image.setAlpha(i == position ? 1.0f : 0.45f);
                }

                return;
            }
            // Types other than 0 and 1 apply the same state; for example, position 2 with three
            // dots selects and fully shows only the third.
            default: {
                // Default: Set selected state for all children and apply transparency alpha
                ViewGroup parent = indicators;

                for (int i = 0; i < parent.getChildCount(); i++) {
                    ImageView indicator = (ImageView) parent.getChildAt(i);
                    boolean isMatch = (i == position);

                    indicator.setSelected(isMatch);
                    indicator.setAlpha(isMatch ? 1f : 0.45f);
                }
            }
        }
    }
}

/*
 * Keeps a row of indicator dots in step with the page a ViewPager2 reports as selected.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class IndicatorPageListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Chooses a branch in onPageSelected; both branches apply identical styling, so the value has
     * no visible effect.
     */
    public final int mode;
    public final LinearLayout layout;

    public IndicatorPageListener(LinearLayout linearLayout, int i) {
        this.mode = i;
        this.layout = linearLayout;
    }

    // Highlights the indicator dot of the selected page and dims the others.
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                // Every child must be an ImageView, and child i stands for page i; a position
                // beyond the child count leaves all dots at 0.45 alpha.
                for (int i = 0; i < this.layout.getChildCount(); i++) {
                    ImageView imageView = (ImageView) this.layout.getChildAt(i);
                    imageView.setSelected(i == position);
                    imageView.setAlpha(i == position ? 1.0f : 0.45f);
                }
                break;
            default:
                for (int i = 0; i < this.layout.getChildCount(); i++) {
                    ImageView imageView2 = (ImageView) this.layout.getChildAt(i);
                    imageView2.setSelected(i == position);
                    imageView2.setAlpha(i == position ? 1.0f : 0.45f);
                }
                break;
        }
    }
}

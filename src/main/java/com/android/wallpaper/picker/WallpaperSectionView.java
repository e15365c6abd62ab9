/*
 * Section view holding a wallpaper preview card that is sized once, after a normal measure pass.
 * The card width is the parent's measured width times widthRatio, and its height is that width
 * times the screen aspect ratio. The corner radius is set on the same pass.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.android.wallpaper.R;

import app.launcher.task.SharedHolder;

public final class WallpaperSectionView extends SectionView {
    /**
     * Static and mutable, so changing it affects every instance measured afterward, while the
     * parent's target height still uses a fixed 0.5.
     */
    public static float widthRatio = 0.5f;
    public CardView cardView;
    public FrameLayout contentContainer;

    public WallpaperSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The card and its content view must exist in the inflated layout, or the second lookup
        // throws on a null card.
        this.cardView = findViewById(R.id.theme_card_wallpaper_preview);
        this.contentContainer = this.cardView.findViewById(R.id.content);

        this.cardView.setCardElevation(0.0f);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first so the card's parent has a measured width to size from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        CardView card = this.cardView;

        if (card.getVisibility() != View.GONE) {

            float ratio = SharedHolder.getInstance().getScreenAspectRatio(this.getContext());
            int width = (int) (((ViewGroup) card.getParent()).getMeasuredWidth() * widthRatio);
            // Uses a fixed 0.5, while calculateHeight uses widthRatio. Example: parent width 1000,
            // ratio 2 and widthRatio 0.6 give width 600, calculateHeight 1200 and height 1000,
            // which differ, so the parent and card are remeasured.
            int height = (int) ((int) (((ViewGroup) card.getParent()).getMeasuredWidth() * 0.5f) * ratio);
            int calculateHeight = (int) (width * ratio);

            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) card.getLayoutParams();
            // Only size the card while its layout params are still unset.
            if (layoutParams.width <= 10 || layoutParams.height <= 10) {
                // A threshold of 10 treats MATCH_PARENT (-1), WRAP_CONTENT (-2) and tiny sizes as
                // unset. Once real sizes are written here, later passes skip this block.
                layoutParams.height = calculateHeight;
                layoutParams.width = width;
                // At the default widthRatio of 0.5, both heights are equal and no remeasure
                // happens.
                if (calculateHeight != height) {

                    ((ViewGroup) card.getParent()).measure(MeasureSpec.makeMeasureSpec(((ViewGroup) card.getParent()).getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    card.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(calculateHeight, MeasureSpec.EXACTLY));
                }

                card.setRadius(this.getResources().getDimension(R.dimen.picker_preview_card_radius));
            }
        }

        if (this.contentContainer != null) {
            float previewAspectRatio = SharedHolder.getInstance().getScreenAspectRatio(this.getContext());
            this.contentContainer.getLayoutParams();
        }
    }

}

/*
 * Section view for recommended wallpapers whose height is forced from its width. It fits four
 * thumbnail cards in a row, scales their height by the screen aspect ratio, adds label height,
 * padding and section spacing, and then measures at exactly that height.
 */
package com.android.wallpaper.picker;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.R;

import app.launcher.task.SharedHolder;

public class WallpaperRecommendSectionView extends SectionView {

    public WallpaperRecommendSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        RecyclerView wallpaperRecommendList = findViewById(R.id.recommend_gallery);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ratio is multiplied by card width to give card height, so it acts as height per unit
        // of width.
        float screenAspectRatio = SharedHolder.getInstance().getScreenAspectRatio(getContext());

        int width = MeasureSpec.getSize(widthMeasureSpec);

        Resources resources = getResources();
        float dimension = resources.getDimension(R.dimen.section_margin);
        Resources resources2 = getResources();
        float dimension2 = resources2.getDimension(R.dimen.wallpaper_thumbnail_horizontal_margin);

        // Four cards per row, with three gaps between them.
        float cardPreviewWidth = ((int) (width - dimension - dimension2 * 3)) / 4;
        // Example: width 1080, section margin 48 and thumbnail gap 16 give (1080 - 48 - 48) / 4 =
        // 246 by integer division. With a ratio of 2.0, the preview is 492 pixels tall.
        int cardPreviewHeight = (int) (cardPreviewWidth * screenAspectRatio);

        Resources resources4 = getResources();
        float dimension3 = resources4.getDimension(R.dimen.wallpaper_thumbnail_label_height);
        Resources resources5 = getResources();
        float dimension4 = resources5.getDimension(R.dimen.wallpaper_padding);
        // The extra 12 is raw pixels, not a dimension resource, so it doesn't scale with screen
        // density.
        float cardHeight = ((cardPreviewHeight + dimension3 + dimension4 + 12));

        Resources resources6 = getResources();
        float dimension5 = resources6.getDimension(R.dimen.section_bottom_padding);
        float sectionHeight = ((cardHeight + dimension5));

        // 1073741824 is MeasureSpec.EXACTLY, so the parent's height spec is ignored and the
        // section is exactly sectionHeight tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) sectionHeight, 1073741824));
    }


}

/*
 * Span size lookup for two grids: a search result list when kind is 0 and a wallpaper feed
 * otherwise. In both, the row just past the last item takes two spans and every other row takes
 * one.
 */
package app.launcher.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.WallpaperFeedView;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final Object target;
    public final int kind;

    public SpanSizeProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int getSpanSize(int position) {
        switch (this.kind) {
            case 0:
                ThemeSearchMainActivity searchActivity = (ThemeSearchMainActivity) this.target;
                // With 10 results, positions 0 to 9 take one span and position 10, the extra
                // trailing row, takes two.
                if (position == searchActivity.searchResults.size()) {
                    return 2;
                }
                break;
            default:
                WallpaperFeedView wallpaperFeedView = (WallpaperFeedView) this.target;
                if (position == wallpaperFeedView.getWallpaperDataBeans().size()) {
                    return 2;
                }
                break;
        }
        return 1;
    }
}

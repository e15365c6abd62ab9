/*
 * Gives grid span sizes, where type picks the layout and the class owner is cast to. Type 0 and
 * any type other than 1 widen only the position just past the owner's list (search results or
 * wallpaper items) to 2 spans. Type 1 widens position 0 to 4 spans. All other positions take 1
 * span, and owner must be of the class the type casts to.
 */
package app.launcher.ui;

import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.theme.store.ThemeSearchMainActivity;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final KeyEvent.Callback owner;
    public final int type;

    public HeaderSpanSizeLookup(KeyEvent.Callback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        switch (this.type) {
            case 0:
                ThemeSearchMainActivity searchMainActivity = (ThemeSearchMainActivity) this.owner;
                // With 10 results, positions 0 to 9 take 1 span and position 10 takes 2. The size
                // is read on every call, so the wide slot moves as the list grows.
                return position == (searchMainActivity.searchResults.size()) ? 2 : 1;
            case 1:
                return position == 0 ? 4 : 1;
            default:
                LiveWallpaperFeedView liveWallpaperFeedView = (LiveWallpaperFeedView) this.owner;
                return position == (liveWallpaperFeedView.getWallpaperItems().size()) ? 2 : 1;
        }
    }
}

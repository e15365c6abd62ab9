/*
 * Toggles a wallpaper's favorite state when its card is tapped. It reads the stored flag for the
 * item's name and writes the inverse. It then shows a like count on the card, records a count,
 * tells the preview screen, refreshes the row, and either saves or removes the favorite entry.
 * Each listener is bound to one item, one card binding and one adapter position, so it must be
 * rebuilt when the row shows a different item.
 */
package app.store.feed;

import android.view.View;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import app.launcher.task.ConfigInit;
import app.databinding2.AvatarCardBinding;
import app.theme.util.LiveEffectHelper;
import com.welrovan.os14.launcher.R;

public final class FavoriteToggleListener implements View.OnClickListener {

    public final LiveWallpaperFeedView feedView;
    public final WallpaperItem item;
    public final AvatarCardBinding holder;
    public final LiveWallpaperFeedAdapter adapter;
    /**
     * Adapter index fixed at construction and passed to notifyItemChanged on every click.
     */
    public final int position;

    public FavoriteToggleListener(LiveWallpaperFeedView feedView,
                                  WallpaperItem item,
                                  AvatarCardBinding holder,
                                  LiveWallpaperFeedAdapter adapter,
                                  int position) {
        this.feedView = feedView;
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean wasFavorite = ConfigInit.isFavoriteWallpaper(
                feedView.getContext(), item.name);
        boolean isFavorite = !wasFavorite;

        ConfigInit.setFavorite(feedView.getContext(), item.name, isFavorite);
        // Adds one only when the item is becoming a favorite. With likeCount 10, a tap on a
        // non-favorite shows 11 and a tap on a favorite shows 10. likeCount itself is not changed
        // here.
        int newCount = wasFavorite ? item.likeCount : item.likeCount + 1;
        holder.nameText.setText(newCount + "");
        ConfigInit.saveCount(feedView.getContext(), item.likeCount, item.name);
        PreviewActivity.onFavoriteChanged(feedView.getContext(), item, isFavorite);
        adapter.notifyItemChanged(position);

        // Branches on the old state. When the item becomes a favorite, its thumbnail path is set
        // on the item before the item is handed to saveFavoriteWallpaper.
        if (!wasFavorite) {
            holder.statusIcon.setImageResource(R.drawable.ic_like2);
            item.thumbnailPath = LiveEffectHelper.getThumbnailPath(
                    feedView.getContext(), item.name);
            LiveEffectHelper.saveFavoriteWallpaper(
                    feedView.getContext(), item);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_like);
            LiveEffectHelper.removeFavorite(
                    feedView.getContext(), item);
        }
    }
}

/*
 * Toggles the like state of one theme item when its like area is tapped. It rereads the stored
 * count and liked flag from ThemeUtils into the adapter's shared fields, then either adds a like
 * and raises the count by one or removes it and lowers it by one, updating the stored count, the
 * stored flag, the item, the count text and the icon together, and finally plays the like
 * animation on the icon.
 */
package app.launcher.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.theme.ThemeUtils;
import model.ThemeItem;
import com.welrovan.os14.launcher.R;

public final class LikeClickListener implements android.view.View.OnClickListener {
    public final CategoryAdapter holder;
    public final ThemeItem item;
    public final TextView countText;
    public final ImageView likeIcon;

    public LikeClickListener(CategoryAdapter holder, ThemeItem item, TextView countText, ImageView likeIcon) {
        this.holder = holder;
        this.item = item;
        this.countText = countText;
        this.likeIcon = likeIcon;
    }

    @Override
    public final void onClick(View view) {
        // Stored values are read again rather than taken from the item, since CategoryAdapter may
        // have reset the stored count when binding.
        holder.likeCount = ThemeUtils.getLikeCount(holder.activity, item.likeCount, item.name);
        holder.selected = ThemeUtils.isLiked(holder.activity, item.name);
        // Example: a stored count of 10 not yet liked shows and saves 11; if already liked it
        // shows and saves 9.
        if (!holder.selected) {
            ThemeUtils.addLike(holder.activity, item);
            countText.setText("" + (holder.likeCount + 1));
            ThemeUtils.setLikeCount(holder.activity, holder.likeCount + 1, item.name);
            item.likeCount = holder.likeCount + 1;
            likeIcon.setImageResource(R.drawable.ic_like2);
            ThemeUtils.setLiked(holder.activity, item.name, true);
            item.isLiked = true;
        } else {
            ThemeUtils.removeLike(holder.activity, item);
            countText.setText("" + (holder.likeCount - 1));
            ThemeUtils.setLikeCount(holder.activity, holder.likeCount - 1, item.name);
            item.likeCount = holder.likeCount - 1;
            likeIcon.setImageResource(R.drawable.ic_like);
            ThemeUtils.setLiked(holder.activity, item.name, false);
            item.isLiked = false;
        }
        likeIcon.startAnimation(AnimationUtils.loadAnimation(holder.activity, com.welrovan.os14.launcher.R.anim.store_favorate_animation));
    }
}

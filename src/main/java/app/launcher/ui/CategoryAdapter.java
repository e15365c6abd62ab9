/*
 * Backs a list of theme items with one row view each, showing the item name, a thumbnail sized to
 * thumbWidth by thumbHeight and loaded with Glide, and a like counter with its icon. Like counts
 * and liked flags are read from ThemeUtils by item name, and getView checks the stored count
 * against the item's own count before showing it. The likeCount and selected fields are shared
 * scratch state: getView and LikeClickListener both overwrite them for whichever item they handle
 * last. releaseAdapter drops the activity, inflater and items, after which getCount returns 0.
 */
package app.launcher.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import app.drawable.PlaceholderDrawable;
import handlers.ImageClickListener;
import model.ThemeItem;

import java.util.ArrayList;
import com.welrovan.os14.launcher.R;

public final class CategoryAdapter extends BaseAdapter {
    public ThemeEachCategoryActivity activity;
    public LayoutInflater inflater;
    /**
     * When true, thumbnails load with Glide priority LOW instead of HIGH.
     */
    public boolean lowPriority;
    public ArrayList items;
    public int thumbWidth;
    public int thumbHeight;
    public boolean selected;
    public int likeCount;

    /**
     * Each item is released before the list is cleared, and items is set to null afterwards, so
     * getItem and getView must not run after this call because they index items directly.
     */
    public final void releaseAdapter() {
        this.activity = null;
        this.inflater = null;

        for (ThemeItem item : (ArrayList<ThemeItem>) this.items) {
            item.release();
        }

        this.items.clear();
        this.items = null;
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list shows no rows after releaseAdapter.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids are not stable when items move.
        return (long)position;
    }

    @Override
    public final View getView(int position, View vi, ViewGroup parent) {
        // A view is inflated only when no recycled one is passed in; everything below rebinds a
        // recycled view completely, including its listeners and images.
        if (vi == null) {
            vi = inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        }

        ThemeItem item = (ThemeItem) items.get(position);
        TextView titleText = (TextView)vi.findViewById(2131364359);
        ImageView thumbImg = (ImageView)vi.findViewById(2131362970);
        // The size is written on every bind so a recycled view always takes the adapter's current
        // thumbnail size.
        ViewGroup.LayoutParams layoutParams = thumbImg.getLayoutParams();
        layoutParams.width = this.thumbWidth;
        layoutParams.height = this.thumbHeight;
        thumbImg.setLayoutParams(layoutParams);
        // The click listener is replaced on each bind so a recycled view never keeps the previous
        // row's item or position.
        thumbImg.setOnClickListener(new ImageClickListener(this, item, position));

        ImageView ivThemeLike = vi.findViewById(2131364356);
        TextView tvThemelikeCount = vi.findViewById(2131364357);
        LinearLayout lay_like = vi.findViewById(2131364355);

        // Any load error, OutOfMemoryError included, falls back to the placeholder drawable so the
        // row still renders.
        try {
            if (item.previewImage != null) {
                com.bumptech.glide.Glide.with(activity).load(item.previewImage)
                        .placeholder(new PlaceholderDrawable(activity)).priority(lowPriority
                        ? com.bumptech.glide.Priority.LOW
                        : com.bumptech.glide.Priority.HIGH)
                        .into(thumbImg);
            } else {
                thumbImg.setImageDrawable(new PlaceholderDrawable(activity));
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            thumbImg.setImageDrawable(new PlaceholderDrawable(activity));
            e.printStackTrace();
        } catch (Exception e) {
            thumbImg.setImageDrawable(new PlaceholderDrawable(activity));
            e.printStackTrace();
        }

        titleText.setText(item.name);
        likeCount = ThemeUtils.getLikeCount(activity, item.likeCount, item.name);
        selected = ThemeUtils.isLiked(activity, item.name);
        // Example: item.likeCount 10 with a stored 11 gives diff 1, so 11 is kept and shown; a
        // stored 13 (diff 3) or 9 (diff -1) is overwritten with 10 and 10 is shown.
        int diff = likeCount - item.likeCount;
        if (diff > 1 || diff < 0) {
            ThemeUtils.setLikeCount(activity, item.likeCount, item.name);
            likeCount = item.likeCount;
        }

        tvThemelikeCount.setText(String.valueOf(likeCount));
        // The item's flag is refreshed from storage on each bind so LikeClickListener and later
        // binds see the current state.
        item.isLiked = selected;
        if (item.isLiked) {
            ivThemeLike.setImageResource(R.drawable.ic_like2);
        } else {
            ivThemeLike.setImageResource(R.drawable.ic_like);
        }

        lay_like.setOnClickListener(new LikeClickListener(this, item, tvThemelikeCount, ivThemeLike));
        // The item is stored as the view's tag so code holding only the view can get the item
        // back.
        vi.setTag(item);
        return vi;
    }
}

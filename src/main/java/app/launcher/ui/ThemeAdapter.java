/*
 * Grid adapter that binds a list of ThemeItem objects into cards and adds one trailing cell after
 * the last item. Each card's width is the screen width less the spacing, split by the column count
 * read from resources. A bound item loads its preview into the picture view through Glide, starts
 * ThemeDownloadActivity on tap, and shows a stored count that is held within one of the item's id.
 * The trailing cell shows a fixed card drawable and a label instead. After release() the activity,
 * inflater and items are dropped and getItemCount returns 0.
 */
package app.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.ActionClickListener;
import app.drawable.PlaceholderDrawable;
import model.ThemeItem;
import app.theme.util.LiveEffectHelper;
import app.ui.ClickHandler;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.os14.launcher.R;

public class ThemeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * Raw list of ThemeItem; it is null after release(), and getItemCount and getItemViewType
     * check for that.
     */
    public ArrayList items;
    public final int columnCount;
    /**
     * Filled in here with the same column count and pixel spacing that the card width calculation
     * uses.
     */
    public final GridSpacingDecoration2 sizing;
    /**
     * applied and themeCount are scratch values overwritten on every bind, so after a pass they
     * hold the last bound item's state.
     */
    public Boolean applied;
    public boolean lowQuality = false;
    public final int spacing;
    public int themeCount;

    public ThemeAdapter(Context context, ArrayList items) {
        this.activity = (Activity) context;
        this.items = items;
        this.columnCount = this.activity.getResources().getInteger(R.integer.theme_grid_columns);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.spacing = context.getResources().getDimensionPixelSize(2131167149);
        this.sizing = new GridSpacingDecoration2();
        this.sizing.spanCount = this.columnCount;
        this.sizing.spacing = this.spacing;
    }

    /**
     * Each ThemeItem's release() runs before the list is cleared and dropped; the activity and
     * inflater are nulled even when the list is already null.
     */
    public final void release() {
        this.activity = null;
        this.inflater = null;
        if (this.items != null) {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ((ThemeItem) it.next()).release();
            }
            this.items.clear();
            this.items = null;
        }
    }

    @Override
    public int getItemCount() {
        // One position more than the list for the trailing cell, so 4 items give 5 positions; 0
        // once the list is released.
        return this.items != null ? this.items.size() + 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position equal to the list size, the trailing cell, is type 1; every item
        // position is type 0.
        return (this.items == null || position != this.items.size()) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, so a recycled holder can come from either path;
        // each path resets the visibilities it relies on.
        View view = this.inflater.inflate(R.layout.theme_latest_view_item, parent, false);
        ThemeViewHolder3 holder = new ThemeViewHolder3(view);
        holder.container = (LinearLayout) view.findViewById(2131362496);
        holder.titleText = (TextView) view.findViewById(2131364359);
        holder.thumbnail = (ImageView) view.findViewById(2131364356);
        holder.countText = (TextView) view.findViewById(2131364357);
        holder.actionContainer = (LinearLayout) view.findViewById(2131364355);
        holder.checkIcon = (ImageView) view.findViewById(2131362970);
        holder.downloadIcon = (ImageView) view.findViewById(2131363610);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder3 holder = (ThemeViewHolder3) viewHolder;
        int viewType = getItemViewType(position);
        // 100 * 0.01f is 1, so this is the full screen width; with 1080 px, spacing 24 and 2
        // columns each card is (1080 - 24) / 2 = 528 px.
        int width = (int) (100 * 0.01f * Resources.getSystem().getDisplayMetrics().widthPixels);
        width = (width - this.spacing) / this.columnCount;
        holder.itemView.getLayoutParams().width = width;
        if (viewType == 1) {
            View view = holder.container;
            // The trailing cell's container is GONE when the cell starts a new row (2 columns, 4
            // items: position 4, 4 % 2 == 0), otherwise INVISIBLE so it keeps its slot; other
            // column counts leave it as the recycled holder had it.
            if (this.columnCount == 2) {
                if (position % 2 == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            } else if (this.columnCount == 3) {
                if (position % 3 == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
            // The trailing cell shows a fixed drawable at a 1:1.78 ratio, with the word of what it opens.
            Glide.with(this.activity).load(R.drawable.theme_categories_card).into(holder.checkIcon);
            holder.itemView.findViewById(R.id.theme_categories_label).setVisibility(View.VISIBLE);
            holder.checkIcon.setOnClickListener(new ActionClickListener(this, 10));
            if (holder.checkIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.checkIcon.getLayoutParams();
                params.dimensionRatio = "1:1.78";
                holder.checkIcon.setLayoutParams(params);
                return;
            }
            return;
        }
        bindItem(holder, position);
    }

    public void bindItem(ThemeViewHolder3 holder, int position) {
        holder.container.setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.theme_categories_label).setVisibility(View.GONE);
        ThemeItem item = (ThemeItem) this.items.get(position);
        // downloadIcon is null-checked because it may not be in the layout; showDownload decides
        // its visibility.
        if (holder.downloadIcon != null) {
            if (item.showDownload) {
                holder.downloadIcon.setVisibility(View.VISIBLE);
            } else {
                holder.downloadIcon.setVisibility(View.GONE);
            }
        }
        if (holder.checkIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.checkIcon.getLayoutParams();
            // Items with a previews list get a taller 19.5:9 picture, others 16:9; the W, prefix
            // makes ConstraintLayout derive the width from the height.
            if (LiveEffectHelper.isNotEmpty(item.previews)) {
                params.dimensionRatio = "W,19.5:9";
            } else {
                params.dimensionRatio = "W,16:9";
            }
            holder.checkIcon.setLayoutParams(params);
        }
        // The picture opens the catalogue theme's download screen (which goes on to the apply screen).
        holder.checkIcon.setOnClickListener(v -> {
            android.content.Intent intent = new android.content.Intent(this.activity, com.welrovan.theme.store.ThemeDownloadActivity.class);
            intent.putExtra("theme_data", item);
            // The index is looked up at click time rather than at bind, so it follows later
            // changes to the list and is -1 if the item was removed.
            intent.putExtra("position", this.items.indexOf(item));
            this.activity.startActivity(intent);
        });
        String thumbnailUrl;
        // The first preview takes precedence over previewImage, matching the ratio chosen above.
        if (LiveEffectHelper.isNotEmpty(item.previews)) {
            thumbnailUrl = (String) item.previews.get(0);
        } else {
            thumbnailUrl = item.previewImage;
        }
        // Any exception while building the Glide request falls back to the same placeholder used
        // when there is no URL; a lowQuality adapter requests at LOW priority.
        try {
            if (thumbnailUrl != null) {
                Glide.with(this.activity).load(thumbnailUrl).placeholder(new PlaceholderDrawable(this.activity)).priority(this.lowQuality ? Priority.LOW : Priority.HIGH).into(holder.checkIcon);
            } else {
                holder.checkIcon.setImageDrawable(new PlaceholderDrawable(holder.checkIcon.getContext()));
            }
        } catch (Exception e) {
            holder.checkIcon.setImageDrawable(new PlaceholderDrawable(holder.checkIcon.getContext()));
        }
        holder.titleText.setText(item.name);
        this.themeCount = ThemeUtils.getLikeCount(this.activity, item.id, item.name);
        this.applied = ThemeUtils.isApplied(this.activity, item.name);
        // The stored count may only be item.id or item.id + 1; anything else is reset to item.id
        // and saved. With id 40, a stored 41 is kept, while 45 or 39 becomes 40.
        if (this.themeCount - item.id > 1 || this.themeCount - item.id < 0) {
            this.themeCount = item.id;
            ThemeUtils.setLikeCount(this.activity, this.themeCount, item.name);
        }
        holder.countText.setText("" + this.themeCount);
        // The applied state is written back onto the item and also shown as the thumbnail's
        // selected state.
        item.selected = this.applied;
        holder.thumbnail.setSelected(item.selected);
        holder.actionContainer.setOnClickListener(new ClickHandler(this, 1, item, holder));
        holder.itemView.setTag(item);
    }
}

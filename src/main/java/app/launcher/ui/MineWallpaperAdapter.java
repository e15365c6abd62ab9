/*
 * Grid adapter for the user's saved wallpapers, read from MineWallpaperView.wallpapers, with two
 * fixed header rows placed before them. Positions 0 and 1 map to header view types 1 and 2, and
 * each later position p shows wallpapers[p - 2] as a card of type 0. Binding attaches click and
 * long-click listeners that carry the row's view type and position back to this adapter.
 */
package app.launcher.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.callbacks.SpacingDecoration;
import app.databinding2.ItemCardBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovan.theme.store.MineWallpaperView;

import java.io.File;
import com.welrovan.os14.launcher.R;

public final class MineWallpaperAdapter extends RecyclerView.Adapter {
    public final MineWallpaperView view;
    public final GridLayoutManager layoutManager;
    public final SpacingDecoration itemDecoration;
    public final int spacing;
    public final int spanCount;

    /**
     * Holds a two-column GridLayoutManager and a SpacingDecoration built around this adapter; the
     * spacing is read from a dimension resource and truncated to whole pixels.
     */
    public MineWallpaperAdapter(MineWallpaperView view, Context context) {
        this.view = view;
        this.spanCount = 2;
        this.spacing = (int) context.getResources().getDimension(2131167149);
        this.layoutManager = new GridLayoutManager(context, spanCount);
        this.itemDecoration = new SpacingDecoration(this, 1);
    }

    @Override
    public final int getItemCount() {
        // Adds two rows for the headers, so an empty wallpaper list still shows both header rows.
        return this.view.wallpapers.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        if (position == 1) {
            return 2;
        }
        // The base adapter returns 0 here, which is the wallpaper card type.
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType) {
        MineWallpaperView view = this.view;
        // Type 0 gets a data-bound card; types 1 and 2 share one header layout and differ only in
        // the text set when they are bound.
        if (viewType == 0) {
            ItemCardBinding binding = (ItemCardBinding) DataBindingUtil.inflate(LayoutInflater.from(view.activity), R.layout.wallpaper_feed_item_view, viewgroup, false);
            MineWallpaperViewHolder cardHolder = new MineWallpaperViewHolder(binding.getRoot());
            cardHolder.binding = binding;
            return cardHolder;
        }
        View inflated = LayoutInflater.from(view.activity).inflate(R.layout.mine_wallpaper_header_item, viewgroup, false);
        MineWallpaperViewHolder headerHolder = new MineWallpaperViewHolder(inflated);
        headerHolder.headerText = inflated.findViewById(R.id.mine_wallpaper_header_text);
        return headerHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MineWallpaperViewHolder holder = (MineWallpaperViewHolder) viewHolder;
        // The adapter position, not the passed index, picks the wallpaper, and both listeners
        // capture it; for example, position 5 reads wallpapers[3].
        int adapterPosition = holder.getAdapterPosition();
        int itemViewType = holder.getItemViewType();
        TextView textView = holder.headerText;
        if (itemViewType == 1) {
            textView.setText(R.string.pick_from_gallery);
        } else if (itemViewType != 2) {
            ItemCardBinding itemCardBinding = holder.binding;
            // The card's container is hidden, so only its icon is used to show the thumbnail.
            itemCardBinding.container.setVisibility(View.GONE);
            MineWallpaperView wallpaperView = this.view;
            String str = ((WallpaperEntry) wallpaperView.wallpapers.get(adapterPosition - 2)).path;
            // An empty path skips the Glide load and leaves the icon untouched.
            if (!TextUtils.isEmpty(str)) {
                ((RequestBuilder) Glide.with(wallpaperView.activity).load(new File(str)).placeholder(wallpaperView.placeholder)).into(itemCardBinding.actionIcon);
            }
        } else {
            textView.setText(R.string.set_wallpaper_with_other_app);
        }
        holder.itemView.setOnClickListener(new WallpaperPickClickListener(this, itemViewType, adapterPosition));
        holder.itemView.setOnLongClickListener(new PreviewLongClickListener(this, itemViewType, adapterPosition));
    }
}

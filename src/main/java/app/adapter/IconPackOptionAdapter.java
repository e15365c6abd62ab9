/*
 * Binds one page of at most eight icon pack tiles from the presenter's shared options list and
 * handles a tap on a tile. ThemeGridAdapter builds an instance for each bound pager page and sets
 * pageIndex, so the tile at position p shows option pageIndex*8+p. Selecting a tile replaces the
 * presenter's selection with that option. It refreshes the old tile through whichever page adapter
 * last held the selection, saves the pack name as the preview preference and sets the preview
 * result to true.
 */
package app.adapter;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.iconpicker.OptionClickListener;
import app.theme.util.LiveEffectHelper;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

import bindings.IconPackEditItemBinding;
import androidx.databinding.DataBindingUtil;
import theme.ThemePaths;

import java.util.ArrayList;

public final class IconPackOptionAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final DisplayMetrics metrics;
    /**
     * Zero-based page number. It must be set before the adapter is attached, because the item
     * count and every lookup are offset by pageIndex*8.
     */
    public int pageIndex = 0;
    public final IconPackSectionPresenter sectionPresenter;

    public IconPackOptionAdapter(IconPackSectionPresenter iconPackSectionPresenter, Context context) {
        this.sectionPresenter = iconPackSectionPresenter;
        this.context = context;
        this.metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * selectedIndex and optionAdapterRef together locate the previously selected tile, which may
     * sit on another page's adapter. They are overwritten only after that old tile is refreshed;
     * updating them first would lose the old reference.
     */
    public final void selectOption(IconPack2Option iconPack2Option, int position) {
        IconPackSectionPresenter iconPackSectionPresenter = this.sectionPresenter;
        iconPackSectionPresenter.selectedOptions.clear();
        ArrayList arrayList = iconPackSectionPresenter.selectedOptions;
        arrayList.add(iconPack2Option);
        notifyItemChanged(position);
        // This is null before the first selection in this presenter, so the first selection
        // refreshes only the new tile.
        RecyclerView.Adapter previousAdapter = iconPackSectionPresenter.optionAdapterRef;
        if (previousAdapter != null) {
            previousAdapter.notifyItemChanged(iconPackSectionPresenter.selectedIndex);
        }
        iconPackSectionPresenter.selectedIndex = position;
        iconPackSectionPresenter.optionAdapterRef = this;
        // The name is saved under theme_icon_pack_preview, a different key from theme_icon_pack,
        // which createSectionView reads to preselect a pack.
        ThemePaths.getPrefs(iconPackSectionPresenter.context).edit().putString("theme_icon_pack_preview", ((IconPack2Option) arrayList.get(0)).name).apply();
        iconPackSectionPresenter.prefsStore.getResult().setValue(Boolean.TRUE);
        // Recomputes the presenter's loading flag from the new selection.
        iconPackSectionPresenter.updateSelectionState();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = IconPackSectionPresenter.packNames;
        IconPackSectionPresenter iconPackSectionPresenter = this.sectionPresenter;
        iconPackSectionPresenter.getClass();
        iconPackSectionPresenter.getClass();
        int size = iconPackSectionPresenter.options.size();
        iconPackSectionPresenter.getClass();
        iconPackSectionPresenter.getClass();
        // Tiles left for this page, capped at 8: with 19 options, pages 0 and 1 show 8 each and
        // page 2 shows 19-16=3.
        return Math.min(8, size - (this.pageIndex * 8));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = this.context;
        IconPackOptionViewHolder iconPackOptionViewHolder = (IconPackOptionViewHolder) viewHolder;
        ViewGroup.LayoutParams layoutParams = iconPackOptionViewHolder.itemView.getLayoutParams();
        // Four tiles share 90% of the screen width. On a 1080 px screen each tile is (1080*0.9)/4
        // = 243 px wide and (int)(243*1.12) = 272 px tall.
        int tileWidth = (int) ((this.metrics.widthPixels * 0.9d) / 4.0d);
        layoutParams.width = tileWidth;
        layoutParams.height = (int) (tileWidth * 1.12f);
        int pageIndex = this.pageIndex;
        ArrayList arrayList = IconPackSectionPresenter.packNames;
        IconPackSectionPresenter iconPackSectionPresenter = this.sectionPresenter;
        iconPackSectionPresenter.getClass();
        ArrayList arrayList2 = iconPackSectionPresenter.options;
        IconPack2Option iconPack2Option = (IconPack2Option) arrayList2.get((pageIndex * 8) + position);
        IconPackEditItemBinding iconPackOptionBinding = iconPackOptionViewHolder.binding;
        iconPackOptionBinding.nameView.setText(iconPack2Option.name);
        // The name is set on the view but hidden, so the tile shows only its icon.
        iconPackOptionBinding.nameView.setVisibility(View.INVISIBLE);
        // The selected state is recomputed from selectedOptions on every bind, so a recycled
        // holder does not keep an earlier tile's state.
        if (iconPackSectionPresenter.selectedOptions.contains(iconPack2Option)) {
            iconPackOptionViewHolder.itemView.setSelected(true);
        } else {
            iconPackOptionViewHolder.itemView.setSelected(false);
        }
        ImageView imageView = iconPackOptionBinding.iconView;
        // A local drawable wins over preview_url. With neither, the image view is cleared.
        // The icon is 62% of the tile width, for example 150 px on a 243 px tile.
        if (((IconPack2Option) arrayList2.get((this.pageIndex * 8) + position)).drawableId > 0) {
            Drawable drawable = LiveEffectHelper.getDrawable(context, ((IconPack2Option) arrayList2.get((this.pageIndex * 8) + position)).drawableId);
            int iconSize = (int) (layoutParams.width * 0.62f);
            drawable.setBounds(0, 0, iconSize, iconSize);
            imageView.setImageDrawable(drawable);
        } else if (!TextUtils.isEmpty(((IconPack2Option) arrayList2.get((this.pageIndex * 8) + position)).preview_url)) {
            Request.Companion companion = Request.Companion;
            String previewName = iconPack2Option.preview_name;
            String previewUrl = iconPack2Option.preview_url;
            companion.getClass();
            Request.Companion.setPreview(context, imageView, previewName, previewUrl, 0);
        } else {
            imageView.setImageDrawable(null);
        }
        // The option becomes the tile's tag, and the click listener gets the position within this
        // page, not the absolute option index.
        iconPackOptionViewHolder.itemView.setTag(arrayList2.get((this.pageIndex * 8) + position));
        iconPackOptionViewHolder.itemView.setOnClickListener(new OptionClickListener(this, iconPack2Option, position, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The binding's root becomes the holder view, and the binding is kept on the holder so
        // onBindViewHolder reaches nameView and iconView directly.
        IconPackEditItemBinding iconPackOptionBinding = (IconPackEditItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.icon_pack_edit_item, viewGroup, false);
        IconPackOptionViewHolder iconPackOptionViewHolder = new IconPackOptionViewHolder(iconPackOptionBinding.getRoot());
        iconPackOptionViewHolder.binding = iconPackOptionBinding;
        return iconPackOptionViewHolder;
    }
}

/*
 * One RecyclerView adapter with three behaviors chosen by mode, with source and host cast to
 * different types in each. Mode 0 pages the icon pack presenter's options into grids of eight,
 * giving each page a new four-column IconPackOptionAdapter. Mode 1 pages a GridData the same way
 * through IconPickerAdapter, with the page size taken from its columns and rows. Any other mode
 * binds ColorGridController tiles directly, using each tile's layout resource as its view type. In
 * that mode binding records active tiles as selected and pending and draws a badge that depends on
 * the controller's selection mode.
 */
package app.adapter;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.AccessibleViewHolder;
import app.colorpicker.ColorGridController;
import app.layout.base.OptionContext;
import app.layout.base.Tile;
import app.picker.IconPickerAdapter;
import app.theme.GridData;
import app.theme.PreviewViewHolder;
import callbacks.ViewInflater;
import com.welrovan.os14.launcher.widget.SwitchClickListener;
import app.ads.PermissionUtils;

public final class ThemeGridAdapter extends RecyclerView.Adapter {
    /**
     * 0 for icon pack pages, 1 for GridData pages, anything else for ColorGridController tiles;
     * the constructor arguments must match the mode, or the casts throw.
     */
    public final int mode;
    /**
     * IconPackSectionPresenter in mode 0, GridData in mode 1 and ColorGridController otherwise;
     * host is a Context in modes 0 and 1 and the OptionContext passed to Tile.isActive in tile
     * mode.
     */
    public final Object source;
    public final Object host;

    public ThemeGridAdapter(int mode, Object source, Object host) {
        this.mode = mode;
        this.source = source;
        this.host = host;
    }

    /**
     * Draws the badge on top of the content view's current foreground by stacking both in a
     * LayerDrawable. The badge is a square of side badgeSize, placed with gravity and inset from the
     * bottom and right edges. z chooses which of two content descriptions is bound.
     */
    public void applyTileBadge(Tile tile, AccessibleViewHolder accessibleViewHolder, Drawable drawable, int gravity, int badgeSize, int inset, boolean z) {
        Drawable foreground = accessibleViewHolder.contentView.getForeground();
        Drawable[] drawableArr = {foreground, drawable};
        // Without an existing foreground the badge is the only layer, so the length computed below
        // points at the badge either way: index 1 with a foreground, index 0 without.
        if (foreground == null) {
            drawableArr = new Drawable[]{drawable};
        }
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int length = drawableArr.length - 1;
        layerDrawable.setLayerGravity(length, gravity);
        layerDrawable.setLayerWidth(length, badgeSize);
        layerDrawable.setLayerHeight(length, badgeSize);
        layerDrawable.setLayerInsetBottom(length, inset);
        layerDrawable.setLayerInsetRight(length, inset);
        accessibleViewHolder.contentView.setForeground(layerDrawable);
        // source is cast to ColorGridController here, so this method works only in tile mode.
        ColorGridController colorGridController = (ColorGridController) this.source;
        if (z) {
            accessibleViewHolder.bindContentDescription(colorGridController.recyclerView.getContext(), tile, 2131952909);
        } else {
            accessibleViewHolder.bindContentDescription(colorGridController.recyclerView.getContext(), tile, 2131952908);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                IconPackSectionPresenter iconPackSectionPresenter = (IconPackSectionPresenter) this.source;
                int size = iconPackSectionPresenter.options.size();
                iconPackSectionPresenter.getClass();
                iconPackSectionPresenter.getClass();
                // Ceiling of the option count over eight, matching the dot count in
                // createSectionView: 4 options give 1 page, 16 give 2 and 17 give 3.
                int i = size / 8;
                int size2 = iconPackSectionPresenter.options.size();
                iconPackSectionPresenter.getClass();
                iconPackSectionPresenter.getClass();
                return size2 % 8 > 0 ? i + 1 : i;
            case 1:
                GridData gridData = (GridData) this.source;
                // The page size is columnCount*rowCount: with 4 columns, 3 rows and 25 items that
                // is 25/12=2 full pages plus one partial page, so 3. A zero product throws
                // ArithmeticException.
                int size3 = gridData.items.size() / (gridData.columnCount * gridData.rowCount);
                return gridData.items.size() % (gridData.columnCount * gridData.rowCount) > 0 ? size3 + 1 : size3;
            default:
                // One item per tile, with no paging.
                return ((ColorGridController) this.source).options.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 2:
                // The view type is the tile's layout resource id, which onCreateViewHolder
                // inflates directly in tile mode.
                return ((Tile) ((ColorGridController) this.source).options.get(position)).getLayoutResId();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                GridPageViewHolder gridPageViewHolder = (GridPageViewHolder) viewHolder;
                Context context = (Context) this.host;
                IconPackSectionPresenter presenter = (IconPackSectionPresenter) this.source;
                // A new inner adapter is made on every bind, so a recycled page holder never keeps
                // the previous page's adapter.
                IconPackOptionAdapter optionAdapter = new IconPackOptionAdapter(presenter, context);
                optionAdapter.pageIndex = position;
                gridPageViewHolder.recyclerView.setAdapter(optionAdapter);
                presenter.getClass();
                // Four columns, vertical orientation (1), not reversed; the tile width in
                // IconPackOptionAdapter assumes four tiles per row.
                GridLayoutManager manager = new GridLayoutManager(context, 4, 1, false);
                gridPageViewHolder.recyclerView.setLayoutManager(manager);
                return;
            }
            case 1: {
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) viewHolder;
                Context context = (Context) this.host;
                GridData gridData = (GridData) this.source;
                IconPickerAdapter pickerAdapter = new IconPickerAdapter(gridData, context);
                pickerAdapter.pageIndex = position;
                previewViewHolder.previewView.setAdapter(pickerAdapter);
                int columnCount = gridData.columnCount;
                // The column count comes from the data here, unlike the fixed four of mode 0.
                GridLayoutManager manager = new GridLayoutManager(context, columnCount, 1, false);
                previewViewHolder.previewView.setLayoutManager(manager);
                return;
            }
            default: {
                AccessibleViewHolder accessibleViewHolder = (AccessibleViewHolder) viewHolder;
                ColorGridController colorGridController = (ColorGridController) this.source;
                Tile tile = (Tile) colorGridController.options.get(position);
                // The contains checks stop repeated binds from adding an active tile twice. If
                // isActive throws, the trace is printed and the tile is bound as inactive.
                try {
                    if (tile.isActive((OptionContext) this.host)) {
                        if (!colorGridController.selectedItems.contains(tile)) {
                            colorGridController.selectedItems.add(tile);
                        }
                        if (!colorGridController.pendingItems.contains(tile)) {
                            colorGridController.pendingItems.add(tile);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView titleView = accessibleViewHolder.titleView;
                // The title is shown only when that boolean resource is true; otherwise the view
                // keeps its layout's visibility.
                if (titleView != null && titleView.getContext().getResources().getBoolean(2131034203)) {
                    String title = tile.getTitle();
                    titleView.setText(title);
                    titleView.setVisibility(View.VISIBLE);
                }
                // The activated state follows pending membership, which after the step above
                // includes every active tile.
                accessibleViewHolder.itemView.setActivated(colorGridController.pendingItems.contains(tile));
                View contentView = accessibleViewHolder.contentView;
                tile.bindThumbnailTile(contentView);
                accessibleViewHolder.itemView.setOnClickListener(new SwitchClickListener(5, this, tile));
                View gridView = colorGridController.recyclerView;
                Resources resources = gridView.getContext().getResources();
                int selectionMode = colorGridController.selectionMode;
                // Badge placement per selection mode: mode 1 places it at the bottom right
                // with an inset; modes 2 and 3 center it with no
                // inset. Mode 3 also picks the drawable and description from pending membership.
                if (selectionMode == 1 && colorGridController.selectedItems.contains(tile)) {
                    applyTileBadge(tile, accessibleViewHolder, resources.getDrawable(R.drawable.tile_selected_badge, gridView.getContext().getTheme()), Gravity.BOTTOM | Gravity.RIGHT,
                            resources.getDimensionPixelSize(R.dimen.tile_badge_size),
                            resources.getDimensionPixelOffset(R.dimen.tile_badge_inset), true);
                } else {
                    int checkedBadge = R.drawable.tile_checked_badge;
                    // Mode 2 draws the checked badge, and its description flag is always true.
                    if (selectionMode == 2 && colorGridController.selectedItems.contains(tile)) {
                        applyTileBadge(tile, accessibleViewHolder, resources.getDrawable(R.drawable.tile_checked_badge, gridView.getContext().getTheme()), Gravity.CENTER,
                                resources.getDimensionPixelSize(R.dimen.tile_badge_large_size), 0, true);
                    } else if (selectionMode == 3 && colorGridController.selectedItems.contains(tile)) {
                        // In mode 3 a selected tile that is not pending gets the pending badge and
                        // the false description; once pending, it gets the checked badge and the
                        // true description.
                        applyTileBadge(tile, accessibleViewHolder,
                                resources.getDrawable(!colorGridController.pendingItems.contains(tile) ? R.drawable.tile_pending_badge : checkedBadge,
                                gridView.getContext().getTheme()), Gravity.CENTER, resources.getDimensionPixelSize(R.dimen.tile_badge_large_size), 0,
                                colorGridController.pendingItems.contains(tile));
                    } else if (colorGridController.selectedItems.contains(tile)) {
                        // A selected tile in mode 0, or in a mode above 3, gets only a description
                        // and keeps its current foreground.
                        accessibleViewHolder.bindContentDescription(gridView.getContext(), tile, 2131952911);
                    } else if (selectionMode != 0) {
                        // Reached for unselected tiles in any non-zero mode. Mode 3 picks the
                        // description by pending state; other modes set no description before the
                        // foreground call.
                        if (selectionMode == 3) {
                            if (colorGridController.pendingItems.contains(tile)) {
                                accessibleViewHolder.bindContentDescription(gridView.getContext(), tile, 2131952911);
                            } else {
                                accessibleViewHolder.bindContentDescription(gridView.getContext(), tile, 2131952910);
                            }
                        }
                        PermissionUtils.clearForeground(contentView);
                    }
                }
                return;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Modes 0 and 1 inflate the same layout, whose root must be a RecyclerView. The default
        // case inflates the layout whose resource id arrived as the view type.
        int mode = this.mode;
        Object host = this.host;
        switch (mode) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) LayoutInflater.from((Context) host).inflate(R.layout.theme_grid_page, viewGroup, false);
                GridPageViewHolder gridPageViewHolder = new GridPageViewHolder(recyclerView);
                // The same inflated RecyclerView is both the holder's itemView and its
                // recyclerView field.
                gridPageViewHolder.recyclerView = recyclerView;
                return gridPageViewHolder;
            case 1:
                RecyclerView recyclerView2 = (RecyclerView) LayoutInflater.from((Context) host).inflate(R.layout.theme_grid_page, viewGroup, false);
                PreviewViewHolder previewViewHolder = new PreviewViewHolder(recyclerView2);
                previewViewHolder.previewView = recyclerView2;
                return previewViewHolder;
            default:
                View itemView = ViewInflater.inflate(viewGroup, viewType, viewGroup, false);
                AccessibleViewHolder accessibleViewHolder = new AccessibleViewHolder(itemView);
                // titleView is null when the layout has no option_title, and onBindViewHolder
                // checks for that; contentView is used without a check for thumbnails and badges.
                accessibleViewHolder.titleView = (TextView) itemView.findViewById(R.id.option_title);
                accessibleViewHolder.contentView = itemView.findViewById(R.id.option_tile);
                accessibleViewHolder.title = null;
                return accessibleViewHolder;
        }
    }
}

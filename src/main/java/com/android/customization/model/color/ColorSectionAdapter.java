/*
 * Supplies the pages of the colour section's pager. Each page is one color_section_page layout
 * holding an options RecyclerView and a PageIndicator, and ColorSectionController.bindPage fills
 * it with the option list that the controller's current mode selects. The page count and the list
 * bound to each position are both read from the controller's tagGrouping, combined and
 * showingPresets flags, plus this adapter's showAll. Those flags must therefore be settled before
 * the adapter is notified, or the page count and the bindings disagree.
 */
package com.android.customization.model.color;

import com.welrovan.os14.launcher.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ViewInflater;

import com.android.wallpaper.widget.PageIndicator;

import java.util.ArrayList;

public final class ColorSectionAdapter extends RecyclerView.Adapter {
    public final ColorSectionController controller;
    /**
     * Column count forwarded unchanged to every bindPage call; this class never assigns it, so it
     * stays 0 until a caller sets it.
     */
    public int columns;
    /**
     * Page count of the default mode: accent options on page 0 and theme options on page 1.
     */
    public final int fixedCount;
    public boolean showAll;

    public ColorSectionAdapter(ColorSectionController colorSectionController) {
        this.controller = colorSectionController;
        this.fixedCount = 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ColorSectionController controller = this.controller;
        // Tag grouping takes precedence over the other modes. With three tag names the pager has 3
        // pages whatever the other flags say; otherwise combined or showingPresets gives 1 page,
        // and neither gives 2.
        if (controller.tagGrouping) {
            return controller.tagNames.size();
        }
        return (controller.combined || controller.showingPresets) ? 1 : this.fixedCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Every page uses the same layout, and its id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.color_section_page;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorSectionViewHolder colorSectionViewHolder = (ColorSectionViewHolder) viewHolder;
        ColorSectionController controller = this.controller;
        // Grouped pages bind whenever grouped mode is on; otherwise the position is bound by the
        // modes below.
        if (controller.tagGrouping) {
            ColorSectionController.bindPage(controller, colorSectionViewHolder.recyclerView, this.columns, position, (ArrayList) controller.tagGroups.get(controller.tagNames.get(position)), colorSectionViewHolder.pageIndicator);
            return;
        }
        if (controller.combined) {
            // A fresh list is built on each bind, custom options first and then accent options, so
            // the controller's own lists are not altered.
            ArrayList arrayList = new ArrayList(controller.customOptions);
            arrayList.addAll(controller.accentOptions);
            ColorSectionController.bindPage(controller, colorSectionViewHolder.recyclerView, this.columns, position, arrayList, colorSectionViewHolder.pageIndicator);
            return;
        }
        // With showAll set, the single preset-mode page shows themeOptions instead of
        // accentOptions.
        if (controller.showingPresets && this.showAll) {
            ColorSectionController.bindPage(controller, colorSectionViewHolder.recyclerView, this.columns, position, controller.themeOptions, colorSectionViewHolder.pageIndicator);
            return;
        }
        // Position 0 shows accentOptions and 1 shows themeOptions; any other position is left
        // unbound.
        if (position != 0) {
            if (position == 1) {
                ColorSectionController.bindPage(controller, colorSectionViewHolder.recyclerView, this.columns, position, controller.themeOptions, colorSectionViewHolder.pageIndicator);
                return;
            }
            return;
        }
        // Reached for position 0 in the two-page mode, and also for the single page of preset mode
        // when showAll is off, so that page shows accentOptions.
        ColorSectionController.bindPage(controller, colorSectionViewHolder.recyclerView, this.columns, position, controller.accentOptions, colorSectionViewHolder.pageIndicator);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it goes straight to the
        // inflater.
        View inflate = ViewInflater.inflate(viewGroup, viewType, viewGroup, false);
        ColorSectionViewHolder colorSectionViewHolder = new ColorSectionViewHolder(inflate);
        colorSectionViewHolder.recyclerView = (RecyclerView) inflate.findViewById(R.id.color_page_options);
        PageIndicator pageIndicator = (PageIndicator) inflate.findViewById(R.id.color_page_indicator);
        colorSectionViewHolder.pageIndicator = pageIndicator;
        // The indicator is made visible on every newly created page holder.
        pageIndicator.setVisibility(View.VISIBLE);
        this.controller.getClass();
        inflate.setAccessibilityDelegate(new FolderTextSizeClickListener("ColorSectionController_itemView"));
        colorSectionViewHolder.recyclerView.setAccessibilityDelegate(new FolderTextSizeClickListener("ColorSectionController_container"));
        return colorSectionViewHolder;
    }
}

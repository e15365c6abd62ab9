/*
 * Serves one page of a paged grid of icon options in one of two modes, fixed by the constructor.
 * Mode 0 shows IconMaskOption images from an IconMaskSectionController, and mode 1 shows
 * IconShapeOption check boxes from a GridData. pageIndex picks which slice of columnCount ×
 * rowCount items this adapter shows. host is a DisplayMetrics in mode 0, set at construction, and
 * the RecyclerView in mode 1, set only on attach, so mode 1 binding needs onAttachedToRecyclerView
 * to have run. Selection is reread from the owner's lists on every bind.
 */
package app.picker;

import com.welrovan.os14.launcher.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.w3_2;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import app.callbacks.WallpaperSection;
import app.callbacks2.CheckedChangeListener;
import bindings.IconMaskLayoutItemBinding;
import bindings.IconShapeEditItemBinding;
import app.theme.CheckBoxViewHolder;
import app.theme.GridData;
import app.theme.util.LiveEffectHelper;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.model.shape.IconShapeOption;

import java.util.ArrayList;

public final class IconPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Static and only ever raised, this holds the widest RecyclerView width seen by any mode 1
     * adapter, so cells keep one width across pages even if a later measure is smaller.
     */
    public static int maxMeasuredWidth = 0;

    public final int mode;
    public final WallpaperSection source;

    public Object host;   // RecyclerView or DisplayMetrics

    /**
     * Zero-based page this adapter shows; every bound position is offset by it.
     */
    public int pageIndex = 0;

    public IconPickerAdapter(IconMaskSectionController controller, Context context, DisplayMetrics metrics) {
        this.mode = 0;
        this.source = controller;
        this.context = context;
        this.host = metrics;
    }

    public IconPickerAdapter(GridData gridData, Context context) {
        this.mode = 1;
        this.source = gridData;
        this.context = context;
        context.getResources().getDisplayMetrics();   // unused
    }


    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                IconMaskSectionController controller = (IconMaskSectionController) source;
                // The last page shows only what remains: with 11 options and 8 per page, page 0
                // has min(8, 11) = 8 items and page 1 has min(8, 3) = 3.
                return Math.min(controller.columnCount * controller.rowCount, controller.options.size() - ((controller.columnCount * controller.rowCount) * pageIndex));
            default: // 1
                GridData data = (GridData) source;
                // Mode 1 always reports a full page; positions past the end of the list are bound
                // as blank cells.
                return data.columnCount * data.rowCount;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (mode) {
            case 1:
                super.onAttachedToRecyclerView(recyclerView);
                this.host = recyclerView;
                break;
            default: // 0
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                ImageHolder holder = (ImageHolder) viewHolder;
                DisplayMetrics metrics = (DisplayMetrics) host;
                IconMaskSectionController controller = (IconMaskSectionController) source;
                // Cell size is the screen width minus the section's horizontal padding, split into
                // four columns and scaled by 0.73. For a 1080 px width with 40 px padding on each
                // side, (1080 − 80) / 4 = 250, so each cell is 182 px square.
                int pageWidth = ((metrics.widthPixels - controller.sectionView.getPaddingLeft()) - controller.sectionView.getPaddingRight()) / 4;
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = (int) (pageWidth * 0.73f);
                layoutParams.width = (int) (pageWidth * 0.73f);
                // Absolute index into options: page 1, position 2 with 8 per page gives 1 × 8 + 2
                // = 10.
                int positionInPage =  pageIndex * (controller.columnCount * controller.rowCount) + position;
                IconMaskOption option = (IconMaskOption) controller.options.get(positionInPage);
                if (!controller.selectedOptions.contains(option)) {
                    holder.imageView.setSelected(false);
                } else {
                    holder.imageView.setSelected(true);
                }
                // The image and filter change only when the option has a drawable id above zero.
                // With the white-mask flag off, every mask except "none" gets a fixed color
                // filter; otherwise the filter is cleared so a recycled view loses any earlier
                // tint.
                if (option.drawableId > 0) {
                    holder.imageView.setImageDrawable(LiveEffectHelper.getDrawable(context, option.drawableId));
                    if ((!context.getResources().getBoolean(R.bool.enable_white_mask)) && !"none".equals(option.iconMaskName)) {
                        holder.imageView.setColorFilter(-1973791);
                    } else {
                        holder.imageView.clearColorFilter();
                    }
                }
                // The first cell of every page has its background removed; other positions keep
                // the one from the layout.
                if (position == 0) {
                    holder.imageView.setBackgroundDrawable(null);
                }
                // The option goes into the tag and into the click listener, so a click acts on the
                // option bound at that moment.
                holder.imageView.setTag(option);
                holder.imageView.setOnClickListener(new w3_2(1, this, option));
            break;
            default: // 1
                CheckBoxViewHolder holder2 = (CheckBoxViewHolder) viewHolder;
                ViewGroup.LayoutParams layoutParams2 = holder2.itemView.getLayoutParams();

                // Widens the shared maximum first, so a quarter of it gives the cell width. A 1000
                // px list gives 250 px wide cells, 275 px tall at the 1.1 ratio.
                IconPickerAdapter.maxMeasuredWidth = Math.max(IconPickerAdapter.maxMeasuredWidth, ((RecyclerView) host).getMeasuredWidth());
                layoutParams2.width = IconPickerAdapter.maxMeasuredWidth / 4;
                layoutParams2.height = (int)(layoutParams2.width * 1.1f);

                GridData data = (GridData) this.source;
                int index = pageIndex * (data.columnCount * data.rowCount) + position;
                ArrayList<IconShapeOption> optionsList = data.items;
                if (index < optionsList.size()) {
                    IconShapeOption option2 = optionsList.get(index);
                    holder2.checkBox.setText(option2.title);
                    // The listener is cleared before setChecked so that restoring the state on a
                    // recycled box does not fire the previous binding's listener.
                    holder2.checkBox.setOnCheckedChangeListener(null);
                    if (!data.selectedShapes.contains(option2)) {
                        holder2.checkBox.setChecked(false);
                    } else {
                        holder2.checkBox.setChecked(true);
                    }
                    if (optionsList.get(index).drawableId > 0) {
                        int drawableId = optionsList.get(index).drawableId;
                        Drawable drawable = LiveEffectHelper.getDrawable(context, drawableId);
                        // The icon is a square 62% of the cell width (155 px for a 250 px cell),
                        // drawn above the text.
                        int width = (int) (layoutParams2.width * 0.62f);
                        drawable.setBounds(0, 0, width, width);
                        holder2.checkBox.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        // a shape without a picture of its own shows its outline, drawn from the shape
                        app.adaptive.AdaptiveIconShape shape = app.wrapper.IconShapeUtils.INSTANCE.getIconShapeByName(option2.shapeString);
                        Drawable drawable = null;
                        // A NONE or unknown shape leaves the drawable null, which clears any icon
                        // left on a recycled box. The path is read as lying in a 100 × 100 space
                        // and scaled to the bounds.
                        if (shape != null && shape != app.adaptive.AdaptiveIconShape.NONE) {
                            drawable = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.PathShape(shape.getPath(), 100f, 100f));
                            ((android.graphics.drawable.ShapeDrawable) drawable).getPaint().setColor(0xFF9E9E9E);
                            int width = (int) (layoutParams2.width * 0.62f);
                            drawable.setBounds(0, 0, width, width);
                        }
                        holder2.checkBox.setCompoundDrawables(null, drawable, null, null);
                    }
                    holder2.checkBox.setTag(optionsList.get(index));
                    holder2.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
                } else {
                    holder2.checkBox.setText("");
                    holder2.checkBox.setCompoundDrawables(null, null, null, null);
                    holder2.checkBox.setTag(null);
                    holder2.checkBox.setOnCheckedChangeListener(null);
                    holder2.checkBox.setChecked(false);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // Both modes inflate through data binding and copy the bound child view into the
                // holder's public field, which onBindViewHolder relies on.
                LayoutInflater inflater = LayoutInflater.from(context);

                IconMaskLayoutItemBinding binding = (IconMaskLayoutItemBinding)
                        DataBindingUtil.inflate(inflater, R.layout.icon_mask_layout_item, parent, false);
                ImageHolder holder = new ImageHolder(binding.getRoot());
                holder.imageView = binding.imageView;
                return holder;
            default: // 1
                LayoutInflater inflater2 = LayoutInflater.from(context);
                IconShapeEditItemBinding binding2 = (IconShapeEditItemBinding)
                        DataBindingUtil.inflate(inflater2, R.layout.icon_shape_edit_item, parent, false);
                CheckBoxViewHolder holder2 = new CheckBoxViewHolder(binding2.getRoot());
                holder2.checkBox = binding2.checkBox;
                return holder2;
        }
    }
}

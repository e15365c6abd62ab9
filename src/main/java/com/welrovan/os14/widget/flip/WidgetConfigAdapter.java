/*
 * Adapter for the flip widget config sheet: one row per WidgetItem in the sheet's list, plus a
 * trailing add row. Item rows take over the preview view the sheet holds at the same index and
 * move it into the row's preview frame. getItemViewType and getItemCount both depend on the size
 * of the sheet's item list, so changes to that list need a matching notify call to keep rows in
 * step. Click handling goes to SwitchClickListener for delete and ClickRouter for add, each
 * created with this adapter.
 */
package com.welrovan.os14.widget.flip;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.databinding.FlipWidgetAddBinding;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBinding;
import com.welrovan.os14.launcher.mode.WidgetItem;
import com.welrovan.os14.launcher.widget.SwitchClickListener;

import app.listener.ClickRouter;

import androidx.databinding.DataBindingUtil;

public final class WidgetConfigAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Set when the adapter is attached, and read during binding for the list's padding. Binding
     * happens only after attachment.
     */
    public RecyclerView recyclerView;
    public final FlipWidgetConfigBottomSheet sheet;

    public WidgetConfigAdapter(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // Type 0 is an item row with the config item layout, and any other type is the add row.
        if (viewType == 0) {
            LayoutInflater inflater = FlipWidgetConfigBottomSheet.getLayoutInflater(sheet);
            FlipWidgetConfigItemBinding binding = (FlipWidgetConfigItemBinding) DataBindingUtil.inflateInternal(inflater,
                    R.layout.flip_widget_config_item, parent, false, null);

            {
                // If the vector drawable cannot be created, the delete button keeps whatever image
                // the layout gives it.
                try {
                    Resources ress = FlipWidgetConfigBottomSheet.getLayoutInflater(sheet).getContext().getResources();
                    Drawable drawable = VectorDrawableCompat.create(ress, R.drawable.round_remove_circle, null);
                    binding.widgetDelete.setImageDrawable(drawable);
                } catch (Exception ignored) {
                }
            }

            holder = new ItemViewHolder(binding.getRoot());
            holder.binding = binding;
        } else {
            LayoutInflater inflater = FlipWidgetConfigBottomSheet.getLayoutInflater(sheet);
            FlipWidgetAddBinding binding = (FlipWidgetAddBinding) DataBindingUtil.inflateInternal(inflater,
                    R.layout.flip_widget_add, parent, false, null);

            // AddViewHolder extends ItemViewHolder, so one adapter type covers both rows. Only
            // binding2 is set here.
            holder = new AddViewHolder(binding.getRoot());
            ((AddViewHolder) holder).binding2 = binding;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The last position is the "add widget" entry
        if (position >= FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size()) {
            // The cast relies on getItemViewType returning 1 for this position, which gives an
            // AddViewHolder.
            final AddViewHolder realHolder = ((AddViewHolder) holder);
            View bg = realHolder.binding2.bg;

            ViewGroup.LayoutParams lpAdd = bg.getLayoutParams();
            if (lpAdd == null) {
                lpAdd = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            ViewGroup.MarginLayoutParams lpSelf = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
            if (lpSelf == null) {
                lpSelf = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            // The add area fills the preview width minus row margins and list padding. For
            // example, 600 - 8 - 8 - 16 - 16 = 552 px.
            lpAdd.width = FlipWidgetConfigBottomSheet.getWidgetPreviewWidth(sheet) - lpSelf.leftMargin - lpSelf.rightMargin - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            // Unlike item previews, the add area's height does not subtract the list's vertical
            // padding.
            lpAdd.height = FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(sheet) - lpSelf.topMargin - lpSelf.bottomMargin;
            bg.setLayoutParams(lpAdd);

            // A new ClickRouter is attached on every bind, replacing any listener from an earlier
            // bind of this holder.
            ClickRouter listener = new ClickRouter(this, 3);
            bg.setOnClickListener(listener);

            return;
        }

        final int posi = position;

        WidgetItem item = FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).get(posi);

        ViewGroup.MarginLayoutParams lp = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // Writes the margin params back, so a row that had none now gets match-parent width and
        // wrap-content height.
        holder.itemView.setLayoutParams(lp);

        {
            FlipWidgetConfigItemBinding binding = holder.binding;

            binding.widgetTitle.setText(item.label);

            // The delete listener receives this holder along with the adapter.
            SwitchClickListener deleteListener = new SwitchClickListener(1, this, holder);
            ImageView deleteBtn = binding.widgetDelete;
            deleteBtn.setOnClickListener(deleteListener);
            // The long click is consumed, so it never reaches the row or the list.
            deleteBtn.setOnLongClickListener(new NoOpLongClickListener());

            ViewGroup previewWrap = binding.widgetPreview;
            // Recycled holders may still hold an earlier row's preview, so the frame is emptied
            // first.
            previewWrap.removeAllViews();

            // The edit button is hidden for every item row.
            binding.widgetEdit.setVisibility(View.GONE);
            // If the sheet has fewer preview views than items, this row's preview frame stays
            // empty.
            if (FlipWidgetConfigBottomSheet.getViews(sheet).size() > posi) {
                {
                    // Detach the preview from any previous parent before reusing it
                    final View preview = FlipWidgetConfigBottomSheet.getViews(sheet).get(posi);
                    // A view can have only one parent, and addView throws if it already has one,
                    // so the preview is first removed from its old row.
                    ViewGroup previewParent = (ViewGroup) preview.getParent();
                    if (previewParent != null) {
                        previewParent.removeView(preview);
                    }
                }

                final View previewInside = FlipWidgetConfigBottomSheet.getViews(sheet).get(posi);
                {
                    // Size params are set only the first time. A preview that already has params
                    // keeps them, even if margins or padding change later.
                    if (previewInside.getLayoutParams() == null) {
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                                FlipWidgetConfigBottomSheet.getWidgetPreviewWidth(sheet) - lp.leftMargin - lp.rightMargin - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight(),
                                FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(sheet) - lp.topMargin - lp.bottomMargin - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()
                        );
                        flp.gravity = Gravity.CENTER;
                        previewInside.setLayoutParams(flp);
                    }
                }

                previewWrap.addView(FlipWidgetConfigBottomSheet.getViews(sheet).get(posi));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index equal to the list size, one past the last item, is the add row.
        return position == FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the add entry, so an empty item list still shows 1 row.
        return FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}

/*
 * Shows the theme list as a horizontal carousel of preview cards with single selection. The
 * constructor attaches the adapter to the fragment's RecyclerView, sizes the cards from the screen
 * and adds spacing. onCreateViewHolder inflates each card and stores its binding on the holder,
 * and onBindViewHolder fills the card from the fragment's theme list. The selected index lives in
 * the fragment and is read and written through its static accessors.
 */
package com.welrovan.os14.launcher.guide;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.databinding.ThemeSelectItemLayoutBinding;

final class ThemeSelectFragment$Adapter extends RecyclerView.Adapter {

    final ThemeSelectFragment fragment;
    /**
     * Card size and edge gap in pixels, computed once in the constructor and shared by every
     * binding and by the item decoration.
     */
    int itemWidth, itemHeight, leftGap;

    public ThemeSelectFragment$Adapter(ThemeSelectFragment f, RecyclerView recyclerView) {
        super();
        fragment = f;
        // These stay 0 when the fragment has no context, and cards are then bound at zero size.
        itemHeight = itemWidth = leftGap = 0;
        f.getActivity();
        // Orientation 0 is horizontal, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(this);
        if (f.getContext() != null) {
            DisplayMetrics displayMetrics = f.getResources().getDisplayMetrics();
            int displayWidth = displayMetrics.widthPixels;
            int displayHeight = displayMetrics.heightPixels;
            // The height is capped at 75% of the screen height, and the width is then derived back
            // from it so that an image 2.11 times as tall as it is wide, plus 64dp, fits inside.
            // Example: 1080x2400 at density 2.75, with 64dp as 176px, gives width 810, height
            // min(1800, 1885) = 1800, width (1800 - 176) / 2.11 = 769 and leftGap 311 / 2.5 = 124.
            itemWidth = (int) (Math.min(displayWidth, displayHeight) * 0.75f);
            itemHeight = (int) Math.min(displayHeight * 0.75f, (itemWidth * 2.11f) + Utilities.pxFromDp(64.0f, f.getResources().getDisplayMetrics()));
            int padding = (int) (64 * Resources.getSystem().getDisplayMetrics().density);
            itemWidth = (int) ((itemHeight - padding) / 2.11f);
            leftGap = (int) ((displayMetrics.widthPixels - itemWidth) / 2.5f);
        }
        Utilities.pxFromDp(8.0f, fragment.getActivity().getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, recyclerView, state);
                // The first card gets the full gap on its left and the last card gets it on its
                // right. Each side between two cards gets half, so neighbours are one full gap
                // apart. With a single item only the first branch applies.
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.left = leftGap;
                    outRect.right = leftGap / 2;
                } else if (position == ThemeSelectFragment.getThemeInfoList(fragment).size() - 1) {
                    outRect.left = leftGap / 2;
                    outRect.right = leftGap;
                } else {
                    outRect.left = leftGap / 2;
                    outRect.right = leftGap / 2;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ThemeSelectFragment.getThemeInfoList(fragment).size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        ThemeSelectFragment$Holder holder = (ThemeSelectFragment$Holder) h;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = itemWidth;
            params.height = itemHeight;
        }
        ThemeSelectItemLayoutBinding binding = holder.itemBinding;
        // The image keeps the same 2.11 ratio used for sizing; the nav preview is hidden only when
        // the image has layout params.
        params = binding.themeIv.getLayoutParams();
        if (params != null) {
            params.width = itemWidth;
            params.height = (int) (params.width * 2.11f);
            binding.themePreviewNav.setVisibility(View.GONE);
        }
        ThemeSelectFragment$ThemeInfo info = (ThemeSelectFragment$ThemeInfo) ThemeSelectFragment.getThemeInfoList(fragment).get(position);
        // iconId is a drawable name looked up at runtime; when it is not found the lookup gives 0
        // and the image view is left as it was.
        int id = fragment.getResources().getIdentifier(info.iconId, "drawable", "com.welrovan.os14.launcher");
        ShapeableImageView imageView = binding.themeIv;
        if (id > 0) {
            imageView.setImageResource(id);
        }
        binding.themeCheckTv.setText(info.title);
        // The background, the image and the check mark all show whether this position is the
        // fragment's selected index.
        boolean selected = position == ThemeSelectFragment.getSelectedPosition(fragment);
        binding.themeSelectBg.setSelected(selected);
        imageView.setSelected(position == ThemeSelectFragment.getSelectedPosition(fragment));
        boolean checked = position == ThemeSelectFragment.getSelectedPosition(fragment);
        binding.themeCheckIv.setChecked(checked);
        binding.getRoot().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time rather than taken from the
                // bound position, so it tracks later moves in the list. Clicking the card that is
                // already selected does nothing.
                int newSelected = holder.getAdapterPosition();
                if (newSelected == ThemeSelectFragment.getSelectedPosition(fragment)) {
                    return;
                }
                // The previously selected card is cleared directly when it is on screen; otherwise
                // notifyItemChanged makes it rebind as unselected when it next appears.
                ThemeSelectFragment$Holder topHolder = (ThemeSelectFragment$Holder) fragment.binding.selectRv.findViewHolderForAdapterPosition(ThemeSelectFragment.getSelectedPosition(fragment));
                if (topHolder != null) {
                    ThemeSelectItemLayoutBinding binding = topHolder.itemBinding;
                    binding.themeSelectBg.setSelected(false);
                    binding.themeIv.setSelected(false);
                    binding.themeCheckIv.setChecked(false);
                } else {
                    notifyItemChanged(ThemeSelectFragment.getSelectedPosition(fragment));
                }
                holder.itemBinding.themeIv.setSelected(true);
                holder.itemBinding.themeSelectBg.setSelected(true);
                holder.itemBinding.themeCheckIv.setChecked(true);
                ThemeSelectFragment.setSelectedPosition(fragment, holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ThemeSelectItemLayoutBinding binding = (ThemeSelectItemLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.theme_select_item_layout, parent, false);
        // The binding is kept on the holder because onBindViewHolder and the click listener reach
        // the card's views only through it.
        ThemeSelectFragment$Holder holder = new ThemeSelectFragment$Holder(binding.getRoot());
        holder.itemBinding = binding;
        return holder;
    }
}

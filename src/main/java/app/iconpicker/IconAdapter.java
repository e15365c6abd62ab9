/*
 * Feeds the icon decorator ViewPager2, with two decorator options per page, one per row, taken in
 * pairs from the controller's option list. Row and preview sizes come from the screen width minus
 * the section view's padding. With the decorator_pick_each_preview flag set, each preview in a row
 * is picked on its own through IconItemClickListener (type 0), which edits the controller's
 * selectedOptions. Without the flag, the whole row is one pick through OptionClickListener.
 * Selection is read back from the controller on every bind, so a rebound page shows the current
 * picks.
 */
package app.iconpicker;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.Request;

import java.util.ArrayList;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import bindings.IconDecLayoutItemBinding;

public final class IconAdapter extends RecyclerView.Adapter {
    /**
     * Read once at construction; onBindViewHolder uses its widthPixels to size every page.
     */
    public final DisplayMetrics metrics;
    public final IconSectionController section;


    public IconAdapter(IconSectionController controller) {
        super();
        this.section = controller;
        metrics = controller.context.getResources().getDisplayMetrics();
    }

    /**
     * Sets up the first iconMarkBean.data.length children of group, so the group needs at least
     * that many children. position is only passed on to OptionClickListener in row mode.
     */
    public final void bindIconPreviews(ViewGroup group, IconDecOption option, int width, int height, int position) {
        View child;
        Context context;
        IconMarkBean bean;
        IconSectionController section = this.section;
        int index;
        for (index = 0; index < option.iconMarkBean.data.length; ++index) {
            child = group.getChildAt(index);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            params.width = width;
            params.height = height;
            context = section.context;
            bean = option.iconMarkBean;
            // Child index i shows entry i of the bean's data, loaded together with the bean's
            // previewUrl.
            Request.Companion.setPreview(context, child, bean.data[index], bean.previewUrl, 0);
            if (section.context.getResources().getBoolean(R.bool.decorator_pick_each_preview)) {
                child.setBackgroundResource(R.drawable.decorator_preview_background);
                // Selection and listener are reset before being restored, because recycled page
                // views otherwise keep the state of the option they showed before.
                child.setSelected(false);
                child.setOnClickListener(null);
                for (int i = 0; i < section.selectedOptions.size(); ++i) {
                    IconDecOption selectedOption = (IconDecOption) section.selectedOptions.get(i);
                    // A stored pick matches a child by its preview index plus the option's
                    // decTitle, not by object identity. For example, a pick with index 2 and title
                    // "Stars" marks the third preview of the "Stars" row.
                    if (selectedOption.index == index && TextUtils.equals(selectedOption.decTitle, option.decTitle)) {
                        child.setSelected(true);
                    }
                }

                // The listener gets the child view so it can read and flip that view's selected
                // flag.
                child.setOnClickListener(new IconItemClickListener(this, child, option, index, 0));
            }
        }

        // In row mode the whole group is one item, selected only when the option equals the
        // controller's single selectedOption.
        if (!section.context.getResources().getBoolean(R.bool.decorator_pick_each_preview)) {
            group.setSelected(option.equals(section.selectedOption));
            group.setOnClickListener(new OptionClickListener(this, option, position, 0));
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        IconViewHolder holder = (IconViewHolder) viewHolder;
        // Worked example: widthPixels 1080 with 24 px padding on each side gives 1032. 1032/4 is
        // 258, so the row height is (int)(1.1*258) = 283 and the preview size is (int)(258*0.73) =
        // 188.
        int width = this.metrics.widthPixels - this.section.sectionView.getPaddingLeft() - this.section.sectionView.getPaddingRight();
        int widthDiv4 = width / 4;
        float heightPercent = widthDiv4;
        int height = (int) (1.1f * heightPercent);
        ArrayList options = this.section.options;
        // Page p shows options 2p and 2p+1, matching the rounding-up count in getItemCount.
        int firstIndex = position * 2;
        IconDecOption firstOption = (IconDecOption) options.get(firstIndex);
        IconDecLayoutItemBinding binding = holder.binding;
        View firstRow = binding.firstRow;
        // Integer division can drop a remainder. A width of 1033 still gives rows 258*4 = 1032
        // wide.
        int rowTotalWidth = widthDiv4 * 4;
        ViewGroup.LayoutParams params = firstRow.getLayoutParams();
        params.width = rowTotalWidth;
        params.height = height;
        ViewGroup.LayoutParams params2 = binding.secondRow.getLayoutParams();
        params2.width = rowTotalWidth;
        params2.height = height;
        int previewSize = (int) (heightPercent * 0.73f);
        this.bindIconPreviews(binding.firstRow, firstOption, previewSize, previewSize, position);
        if (options.size() > (firstIndex + 1)) {
            IconDecOption secondOption = (IconDecOption) options.get(firstIndex + 1);
            View secondRow = binding.secondRow;
            secondRow.setVisibility(View.VISIBLE);
            this.bindIconPreviews(binding.secondRow, secondOption, previewSize, previewSize, position);
            return;
        }
        // With an odd option count, the last page has no second option. The row is made INVISIBLE,
        // so it keeps its space, and its selection and click handler are cleared so that recycled
        // state does not leak.
        View secondRow = binding.secondRow;
        secondRow.setVisibility(View.INVISIBLE);
        secondRow.setSelected(false);
        secondRow.setOnClickListener(null);
    }

    @Override
    public final int getItemCount() {
        // Each page shows two options.
        int iconCount = this.section.options.size();
        // Rounds up: 5 options give 2 + 1 = 3 pages, and 0 options give 0.
        return iconCount / 2 + iconCount % 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater from = LayoutInflater.from(group.getContext());
        int layoutId = IconDecLayoutItemBinding.layoutId;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The page layout is inflated without attaching it to the pager; the ViewPager2 attaches
        // it itself.
        IconDecLayoutItemBinding binding = (IconDecLayoutItemBinding) ViewDataBinding.inflateInternal(from, R.layout.icon_dec_layout_item, group, false, null);
        IconViewHolder holder = new IconViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }
}

/*
 * Shows the section's options as pages in a ViewPager2, pageSize options per page. Each page has
 * three full-width group rows, and each row holds one option. bindOptionGroup loads every icon of
 * an option into that row's children. Whether each icon or the whole row takes clicks and shows
 * selection depends on the multi-select boolean resource.
 */
package iconback.picker;

import com.welrovan.os14.launcher.R;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.iconpicker.OptionClickListener;
import app.iconpicker.IconItemClickListener;

import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.Request;

import androidx.databinding.ViewDataBinding;

import bindings.IconBackLayoutItemBinding;

public final class IconBackPagerAdapter extends RecyclerView.Adapter {
	public final IconBackSection section;
	public final DisplayMetrics metrics;

	public IconBackPagerAdapter(IconBackSection section) {
		this.section = section;
		this.metrics = section.context.getResources().getDisplayMetrics();
	}

	@Override
	public int getItemCount() {
		// This is a ceiling division, and pageSize must be nonzero. For example, 7 options with
		// pageSize 3 gives 2 + 1 = 3 pages.
		return section.options.size() / section.pageSize
				+ (section.options.size() % section.pageSize > 0 ? 1 : 0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
		IconBackLayoutItemBinding iconbackItemBinding = (IconBackLayoutItemBinding) ViewDataBinding
				.inflateInternal(from, R.layout.icon_back_layout_item, viewGroup, false, null);
		IconBackViewHolder iconbackViewHolder = new IconBackViewHolder(iconbackItemBinding.getRoot());
		iconbackViewHolder.binding = iconbackItemBinding;
		return iconbackViewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int item) {
		final IconBackViewHolder viewHolder = (IconBackViewHolder) holder;
		// Splits the usable screen width into four columns. For example, a width of 1080 with 40
		// px of padding on each side gives 1000 / 4 = 250 px; the height is then 275 and the row
		// width 1000.
		int item_width = ((this.metrics.widthPixels - this.section.sectionView.getPaddingLeft()
				- this.section.sectionView.getPaddingRight())) / 4;
		int item_height = (int) (1.1f * item_width);
		// This index always exists, because getItemCount only counts pages that hold at least one
		// option.
		IconBackOption iconbackOption = this.section.options.get(item * this.section.pageSize);
		final View firstView = viewHolder.binding.firstGroup;
		int width = 4 * item_width;
		ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = item_height;
		View secondView = viewHolder.binding.secondGroup;
		layoutParams = secondView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = item_height;
		View thirdView = viewHolder.binding.thirdGroup;
		layoutParams = thirdView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = item_height;
		// Each icon gets 73% of a column, so 250 becomes 182, with the fraction dropped by the int
		// cast.
		int item_valid_width = (int) (((float) item_width) * 0.73f);
		this.bindOptionGroup(viewHolder.binding.firstGroup, iconbackOption, item_valid_width, item_valid_width,
				item);
		if (this.section.options.size() > 1 + item * this.section.pageSize) {
			iconbackOption = this.section.options.get(1 + item * this.section.pageSize);
			secondView.setVisibility(View.VISIBLE);
			this.bindOptionGroup(viewHolder.binding.secondGroup, iconbackOption, item_valid_width,
					item_valid_width, item);
		} else {
			// The empty slot is cleared as well as hidden, so a recycled holder does not keep the
			// earlier page's selection or click handler.
			secondView.setVisibility(View.INVISIBLE);
			secondView.setSelected(false);
			secondView.setOnClickListener(null);
		}
		if (this.section.pageSize == 3) {
			if (this.section.options.size() > 2 + item * this.section.pageSize) {
				iconbackOption = this.section.options.get(2 + item * this.section.pageSize);
				thirdView.setVisibility(View.VISIBLE);
				this.bindOptionGroup(viewHolder.binding.thirdGroup, iconbackOption, item_valid_width,
						item_valid_width, item);
			} else {
				thirdView.setVisibility(View.INVISIBLE);
				thirdView.setSelected(false);
				thirdView.setOnClickListener(null);
			}
		} else {
			// With any pageSize other than 3, the third row is removed from layout, not just
			// hidden.
			thirdView.setVisibility(View.GONE);
		}
	}

	/**
	 * The group must have at least as many children as iconMarkBean.data has entries, or
	 * getChildAt returns null for the extra ones. itemIndex is the page position, which is passed
	 * to OptionClickListener.
	 */
	public final void bindOptionGroup(ViewGroup group, final IconBackOption adapterOption, int width, int height,
			int itemIndex) {
		for (int index = 0; index < adapterOption.iconMarkBean.data.length; ++index) {
			final View view = group.getChildAt(index);
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			layoutParams.width = width;
			layoutParams.height = height;
			Request.Companion.setPreview(this.section.context, view, adapterOption.iconMarkBean.data[index],
					adapterOption.iconMarkBean.previewUrl, 0);
			if (this.section.context.getResources()
					.getBoolean(R.bool.string_config_iconpack_multi_selected_tag)) {
				view.setBackgroundResource(R.drawable.icon_back_picker_item_bg);
				view.setSelected(false);
				view.setOnClickListener(null);
				for (int selectedIndex = 0; selectedIndex < this.section.selectedOptions
						.size(); ++selectedIndex) {
					IconBackOption selectedOption = this.section.selectedOptions.get(selectedIndex);
					if (selectedOption.index == index && TextUtils.equals(selectedOption.backTitle,
							adapterOption.backTitle)) {
						view.setSelected(true);
					}
				}
				view.setOnClickListener(new IconItemClickListener(this, view, adapterOption, index, 1));
			}
		}
		// In single-select mode the whole row is the target, and it is selected when the option
		// equals selectedOption. In multi-select mode the row's own state and listener are
		// cleared, so only the icons react.
		if (!this.section.context.getResources().getBoolean(R.bool.string_config_iconpack_multi_selected_tag)) {
			group.setSelected(adapterOption.equals(this.section.selectedOption));
			group.setOnClickListener(new OptionClickListener(this, adapterOption, itemIndex, 1));
		} else {
			group.setSelected(false);
			group.setOnClickListener(null);
		}
	}
}

/*
 * Runs the icon-back picker section. createSectionView inflates the view, starts observing the
 * LiveData held in viewModelHolder.state, and sets up the pager, one indicator dot per page, the
 * count text and the page that holds the first selected option. Each list the LiveData sends
 * reaches onChanged, which rebuilds options, submits a task to IconBackStore.executor, redraws the
 * dots, refreshes the adapter and updates the count. refreshOptions saves selectedOptions through
 * the store. context, pageSize, options, selectedOptions, store, viewModelHolder and
 * lifecycleOwner must be set before createSectionView, and onChanged needs sectionView, countView
 * and context to be set already.
 */
package iconback.picker;

import com.welrovan.os14.launcher.R;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.callbacks.WallpaperStateViewModel;
import app.workers.DispatchRunnable;
import app.listener.ClickRouter;
import app.iconpicker.IndicatorPageListener;
import app.theme.util.LiveEffectHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.u_2;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.iconback.IconBackOption;
import com.android.customization.picker.iconback.IconBackSectionView;
import com.android.wallpaper.picker.SectionView;


import java.util.ArrayList;

public final class IconBackSection implements WallpaperSection, Observer {
	public IconBackSectionView sectionView;
	public View clickableView;
	public LifecycleOwner lifecycleOwner;

	public int pageSize;
	public FragmentActivity activity;
	public ViewPager2 pager;
	public IconBackPagerAdapter adapter;
	public PreviewViewModel contentLoader;
	public WallpaperStateViewModel viewModelHolder;
	public IconBackOption selectedOption;
	public ArrayList<IconBackOption> selectedOptions;
	public TextView countView;
	public Context context;
	public ArrayList<IconBackOption> options;
	public IconBackAdjustCallback callback;
	public IconBackStore store;

	@Override
	public void onSaveInstanceState(Bundle bundle) {

	}

	@Override
	public void release() {

	}

	@Override
	public SectionView createSectionView(Context context) {
		sectionView = (IconBackSectionView) LayoutInflater.from(context)
				.inflate(R.layout.icon_back_section_view, null);
		countView = (TextView) sectionView.findViewById(R.id.tv_section_selected_wallpaper_count);
		int selectableCount = context.getResources().getInteger(R.integer.string_integer_iconpack_selected_count);
		// The count text is shown only when more than one option can be picked and multi-select is
		// on. For example, 2 selected with a limit of 5 formats with 2 and 5.
		if (selectableCount > 1 && context.getResources().getBoolean(R.bool.string_config_iconpack_multi_selected_tag)) {
			this.countView.setText(context.getResources().getString(R.string.string_info_bundle_selected_count,
					this.selectedOptions.size(), context.getResources().getInteger(R.integer.string_integer_iconpack_selected_count)));
		}
		clickableView = sectionView.findViewById(R.id.clickable_section);
		pager = sectionView.findViewById(R.id.icon_back_block_pager);
		((LiveData) this.viewModelHolder.state.getValue()).observe(this.lifecycleOwner, this);
		this.adapter = new IconBackPagerAdapter(this);
		this.pager.setAdapter(this.adapter);
		ArrayList<IconBackOption> options = this.options;
		int pageCount = options.size() / this.pageSize + (options.size() % this.pageSize > 0 ? 1 : 0);
		LinearLayout pager_indicator = sectionView.findViewById(R.id.icon_back_pager_indicator);
		int indicator_selected_size = (int) context.getResources().getDimension(R.dimen.string_dimen_indicator_height_selected);
		int indicator_size = (int) context.getResources().getDimension(R.dimen.string_dimen_indicator_height);
		pager_indicator.removeAllViews();
		for (int page = 0; page < pageCount; ++page) {
			ImageView indicator = new ImageView(context);
			pager_indicator.addView(indicator, new ViewGroup.LayoutParams(indicator_selected_size, indicator_size));
			indicator.setImageResource(R.drawable.indicator_color_dot);
			indicator.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.string_color_surface_variant)));
		}
		// With previewMode set, later saveOptions calls write to the preview key instead of the
		// main one.
		this.store.previewMode = true;
		// run() is called directly, so this work happens on the current thread, not on a new one.
		new DispatchRunnable(this.store, 9).run();
		this.pager.registerOnPageChangeCallback(new IndicatorPageListener(pager_indicator, 1));
		ArrayList<IconBackOption> selectedOptions = this.selectedOptions;
		if (LiveEffectHelper.isNotEmpty(selectedOptions)) {
			IconBackOption selectedOption = selectedOptions.get(0);
			// Scrolls to the page of the first option whose backTitle matches the first selected
			// option. For example, a match at index 7 with pageSize 3 gives page 2.
			for (int i = 0; i < options.size(); ++i) {
				if (!TextUtils.equals(selectedOption.backTitle, options.get(i).backTitle))
					continue;
				int position = i / this.pageSize;
				if (position < pageCount) {
					this.pager.setCurrentItem(position);
					break;
				}
			}
		}
		if (this.clickableView != null) {
			this.clickableView.setOnClickListener(new ClickRouter(this, 6));
		}
		return (SectionView) this.sectionView;
	}

	@Override
	public void attach() {

	}

	@Override
	public void detach() {

	}

	@Override
	public void onChanged(final Object object) {
		ArrayList arrayList;
		arrayList = (ArrayList) object;
		// Options are rebuilt in place, so the adapter and the store, which hold this same list,
		// see the new contents.
		options.clear();
		// Only nodes whose resources are icon marks become options.
		arrayList.stream().filter(node -> ((NodeBean) node).getResources() instanceof IconMarkBean).forEach(new IconBackOptionCollector(this));
		if (LiveEffectHelper.isNotEmpty(options)) {
			// The first option loses the prime tag that IconBackOptionCollector gave every option.
			options.get(0).setPrimeTag(false);
		}
		IconBackAdjustCallback imagePickResultCallback = new IconBackAdjustCallback(this, 1);
		IconBackStore store = this.store;
		// The task gets a mode 1 callback, so when it succeeds the posted CallbackRunnable carries
		// code 2.
		u_2 saveTask = new u_2(17, store, imagePickResultCallback);
		IconBackStore.executor.submit(saveTask);
		int pageCount = this.options.size() / this.pageSize + (this.options.size() % this.pageSize > 0 ? 1 : 0);
		final LinearLayout pager_indicator = sectionView.findViewById(R.id.icon_back_pager_indicator);
		int indicator_selected_size = (int) context.getResources().getDimension(R.dimen.string_dimen_indicator_height_selected);
		int indicator_size = (int) context.getResources().getDimension(R.dimen.string_dimen_indicator_height);
		pager_indicator.removeAllViews();
		for (int page = 0; page < pageCount; ++page) {
			ImageView indicator = new ImageView(this.context);
			pager_indicator.addView(indicator, new ViewGroup.LayoutParams(indicator_selected_size, indicator_size));
			indicator.setImageResource(R.drawable.indicator_color_dot);
			indicator.setImageTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.string_color_surface_variant)));
		}
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
		int selectableCount = this.context.getResources().getInteger(R.integer.string_integer_iconpack_selected_count);
		if (selectableCount > 1 && this.context.getResources().getBoolean(R.bool.string_config_iconpack_multi_selected_tag)) {
			int selectedCount = this.selectedOptions.size();
			// A lone selection of the first option is shown as no selection.
			int shownCount = selectedCount == 1 && !this.options.isEmpty()
					&& TextUtils.equals(this.selectedOptions.get(0).backTitle, this.options.get(0).backTitle) ? 0 : selectedCount;
			String countText = this.context.getResources().getString(R.string.string_info_bundle_selected_count,
					shownCount, this.context.getResources().getInteger(R.integer.string_integer_iconpack_selected_count));
			this.countView.setText(countText);
		}
	}

	/**
	 * Nothing is saved when selectedOptions is null. The mode 2 callback makes a successful save
	 * post code 3.
	 */
	public static void refreshOptions(IconBackSection section) {
		if (section.selectedOptions != null) {
			section.store.saveOptions(section.selectedOptions, new IconBackAdjustCallback(section, 2));
		}
	}

}

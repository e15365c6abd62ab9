/*
 * Builds and drives the icon decorator section. createSectionView inflates the view, connects a
 * ViewPager2 to an IconAdapter, draws one page dot per pair of options, starts loading through the
 * IconDecoratorStore and observes the loader's LiveData. Each onChanged rebuilds options from the
 * delivered list, submits work to the store's executor, redraws the dots and notifies the adapter.
 * selectedOptions and selectedOption are shared with IconAdapter and IconItemClickListener, which
 * edit them on clicks and call scheduleUpdate. context, options, selectedOptions, provider, loader
 * and lifecycleOwner are read but never assigned here, so they must be set before
 * createSectionView runs.
 */
package app.iconpicker;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.callbacks.WallpaperStateViewModel;
import app.util.DispatchConsumer;
import app.dialog.ActionClickListener;
import app.launcher.task.MultiTaskRunnable;
import app.tasks.DispatchTask;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;


import java.util.ArrayList;

public final class IconSectionController implements WallpaperSection, Observer {
    public ViewPager2 pager;
    public Context context;
    public OptionsListener callback;
    /**
     * IconDecOption items, shown two per page; cleared and refilled on every onChanged.
     */
    public ArrayList options;
    public WallpaperStateViewModel loader;
    public IconDecOption selectedOption;
    public IconDecoratorStore provider;
    /**
     * Picks made in per-preview mode. While it is null, scheduleUpdate does nothing.
     */
    public ArrayList selectedOptions;
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public FragmentActivity activity;
    public View addButton;
    public IconDecoratorSectionView sectionView;
    public TextView countText;
    /**
     * The last posted refresh, kept so that a newer request can cancel it.
     */
    public d_2 pendingUpdate;
    public IconAdapter adapter;
    public PreviewViewModel presenter;


    // Debounces the refresh by 100 ms.
    public static void scheduleUpdate(IconSectionController controller) {
        if (controller.selectedOptions != null) {
            d_2 prev = controller.pendingUpdate;
            if (prev != null) {
                // Cancelling the pending refresh means only the last of several quick calls runs.
                // Taps 40 ms apart give one refresh, 100 ms after the last tap.
                controller.sectionView.removeCallbacks(prev);
            }

            d_2 runnable = new d_2(controller, 8);
            controller.pendingUpdate = runnable;
            // Posting on sectionView requires createSectionView to have run first.
            controller.sectionView.postDelayed(runnable, 100L);
        }
    }

    @Override
    public final SectionView createSectionView(Context context) {
        IconDecoratorSectionView section = (IconDecoratorSectionView) LayoutInflater.from(context).inflate(R.layout.icon_decorator_section_view, null);
        this.sectionView = section;
        this.pager = section.findViewById(R.id.icon_dec_pager);
        this.countText = (TextView) this.sectionView.findViewById(R.id.icon_dec_count);
        int iconLimit = context.getResources().getInteger(R.integer.max_decorator_selection);
        // The label appears only in per-preview mode with a limit above 1, and it starts from
        // selectedOptions.size(), so that list must already exist.
        if (iconLimit > 1 && context.getResources().getBoolean(R.bool.decorator_pick_each_preview)) {
            this.countText.setText(context.getResources().getString(R.string.decorator_selection_count, new Object[]{Integer.valueOf(this.selectedOptions.size()), Integer.valueOf(context.getResources().getInteger(R.integer.max_decorator_selection))}));
        }

        this.addButton = this.sectionView.findViewById(R.id.section_add_button);
        IconAdapter adapter = new IconAdapter(this);
        this.adapter = adapter;
        this.pager.setAdapter(adapter);
        ArrayList options = this.options;
        // Same rounding up as getItemCount: 7 options give 4 dots.
        int count = options.size() / 2 + options.size() % 2;
        LinearLayout dotContainer = this.sectionView.findViewById(2131362987);
        int width = (int) context.getResources().getDimension(R.dimen.page_dot_width);
        int height = (int) context.getResources().getDimension(R.dimen.page_dot_height);
        // Cleared first so that rebuilding never stacks a second set of dots.
        dotContainer.removeAllViews();

        for (int i = 0; i < count; ++i) {
            ImageView dot = new ImageView(context);
            dotContainer.addView(dot, new ViewGroup.LayoutParams(width, height));
            dot.setImageResource(R.drawable.page_dot);
            dot.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.section_selected_dot)));
        }

        this.pager.registerOnPageChangeCallback(new IndicatorPageListener(dotContainer, 0));
        this.provider.preview = true;
        // The store's preview flag is set before the task runs; run() executes it directly on the
        // calling thread.
        new DispatchTask(this.provider, 2).run();
        ((MutableLiveData) this.loader.state.getValue()).observe(this.lifecycleOwner, this);
        View addBtn = this.addButton;
        if (addBtn != null) {
            addBtn.setOnClickListener(new ActionClickListener(this, 1));
        }

        return this.sectionView;
    }

    @Override
    public final void attach() {
    }

    @Override
    public final void detach() {
    }



    @Override
    public final void onChanged(Object value) {
        // The options list object is reused, so the adapter sees the new contents. Only items
        // passing DecTagPredicate are handed to DispatchConsumer while it is refilled.
        ArrayList items = (ArrayList) value;
        ArrayList options = this.options;
        options.clear();
        items.stream().filter(new DecTagPredicate()).forEach(new DispatchConsumer(this, 1));
        // Guarded because the filtered list can be empty.
        if (!options.isEmpty()) {
            ((IconDecOption) options.get(0)).setPrimeTag(false);
        }

        OptionsListener listener = new OptionsListener(this, 3);
        IconDecoratorStore provider = this.provider;
        MultiTaskRunnable runnable = new MultiTaskRunnable(1, provider, listener);
        // Work runs on the store's shared executor, with OptionsListener type 3 as its callback.
        IconDecoratorStore.executor.submit(runnable);
        int rows = options.size() / 2 + options.size() % 2;
        // Dots are rebuilt because the option count, and so the page count, may have changed.
        LinearLayout dotContainer = this.sectionView.findViewById(2131362987);
        Context context = this.context;
        int width = (int) context.getResources().getDimension(R.dimen.page_dot_width);
        int height = (int) context.getResources().getDimension(R.dimen.page_dot_height);
        dotContainer.removeAllViews();

        for (int i = 0; i < rows; ++i) {
            ImageView dot = new ImageView(context);
            dotContainer.addView(dot, new ViewGroup.LayoutParams(width, height));
            dot.setImageResource(R.drawable.page_dot);
            dot.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.section_selected_dot)));
        }

        RecyclerView.Adapter adapter = this.adapter;
        // The adapter is null until createSectionView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void release() {
    }

}

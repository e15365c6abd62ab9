/*
 * Builds the icon-mask picker section. createSectionView inflates the layout, fills options with a
 * "none" entry plus three masks chosen by a boolean resource, attaches an ItemAdapter to a
 * ViewPager2, and adds one indicator dot per page of columnCount × rowCount options. The options
 * and selectedOptions lists are public and read by the page adapters, so both sides must use the
 * same column and row counts for the paging to line up. scheduleUpdate debounces work on
 * sectionView, so createSectionView must run before it.
 */
package app.picker;

import com.welrovan.os14.launcher.R;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.iconpicker.IndicatorPageListener;
import app.toolbox.ItemAdapter;
import app.wrapper.MultiTypeWrapper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.picker.mask.IconMaskSectionView;
import com.android.wallpaper.picker.SectionView;

import iconback.picker.IconBackStore;

import java.util.ArrayList;

public final class IconMaskSectionController implements WallpaperSection {

    /**
     * Grid size per page: 4 × 2 gives 8 options per pager page, used both for the page count here
     * and for item counts in the adapter.
     */
    public final int columnCount = 4;
    public final int rowCount = 2;

    public final ArrayList<IconMaskOption> options = new ArrayList<>();
    public final MultiTypeWrapper updateListener;
    /**
     * Options currently chosen; the adapter highlights a cell by calling contains() on this list,
     * so IconMaskOption equality decides the highlight.
     */
    public final ArrayList<IconMaskOption> selectedOptions = new ArrayList<>();
    public final PreviewViewModel callback;

    public final IconBackStore preferences;
    public final AppCompatActivity activity;

    public IconMaskSectionView sectionView;
    public ViewPager2 pager;
    public final SharedExecutorHolder model;
    public ImageView indicator;

    /**
     * Last runnable posted by scheduleUpdate, kept so the next call can remove it before posting
     * again.
     */
    public d_2 pendingUpdate;

    /**
     * The activity must be an AppCompatActivity, or the cast below throws ClassCastException.
     */
    public IconMaskSectionController(FragmentActivity activity, IconBackStore preferences,
            SharedExecutorHolder model,
            PreviewViewModel callback) {

        this.activity = (AppCompatActivity) activity;
        this.preferences = preferences;
        this.model = model;
        this.callback = callback;
        updateListener = new MultiTypeWrapper(this, 27);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void release() {
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    /**
     * Removes the previously posted runnable first, so rapid calls collapse into a single run 100
     * ms after the last one. With an empty selection the old runnable is still removed but nothing
     * new is posted, and pendingUpdate keeps its old value.
     */
    public static void scheduleUpdate(final IconMaskSectionController controller) {
        if (controller.pendingUpdate != null) {
            controller.sectionView.removeCallbacks(controller.pendingUpdate);
        }
        if (!controller.selectedOptions.isEmpty()) {
            controller.pendingUpdate = new d_2(controller, 23);
            controller.sectionView.postDelayed(controller.pendingUpdate, 100L);
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        // inflate selection layout
        sectionView = (IconMaskSectionView) LayoutInflater.from(context).inflate(R.layout.icon_mask_contentview, null);
        // create icon options
        Resources resources = context.getResources();
        // This first entry carries the key "none", which the adapter leaves uncolored.
        options.add(new IconMaskOption("Default Shape", R.drawable.icon_mask_window, "none"));
        // The resource flag picks between three masks with fixed English labels and three masks
        // with localized names.
        if (context.getResources().getBoolean(R.bool.enable_white_mask)) {
            options.add(new IconMaskOption("Big", R.drawable.icon_mask_arch_window, "icon_back_colorful_mask"));
            options.add(new IconMaskOption("Medium", R.drawable.icon_back_spirograph_mask, "icon_back_spirograph_mask"));
            options.add(new IconMaskOption("Small", 2131232359, "iconback_bird_mask"));
        } else {
            options.add(new IconMaskOption(resources.getString(R.string.icon_back_mask_colored_name), R.drawable.ic_iconback_color_mask, "icon_back_colorful_mask"));
            options.add(new IconMaskOption(resources.getString(R.string.icon_back_mask_bird_name), R.drawable.iconback_bird_mask, "iconback_bird_mask"));
            options.add(new IconMaskOption(resources.getString(R.string.icon_back_mask_purecolor_name), R.drawable.ic_iconback_pure_color, "iconback_purecolor_mask"));
        }

        pager = sectionView.findViewById(R.id.viewpager);
        ItemAdapter itemAdapter = new ItemAdapter(this, context);
        pager.setAdapter(itemAdapter);

        // Ceiling division: 4 options give 4 / 8 = 0 plus 1 for the remainder, so 1 page, and 9
        // options give 1 + 1 = 2 pages.
        int size = this.options.size() / (this.columnCount * this.rowCount);
        if (this.options.size() % (this.columnCount * this.rowCount) > 0) {
            size++;
        }

        LinearLayout indicatorContainer = sectionView.findViewById(R.id.indicator_container);
        int width = (int) context.getResources().getDimension(R.dimen.indicator_width);
        int height = (int) context.getResources().getDimension(R.dimen.indicator_height);

        // One tinted dot per page; the container holding the dots is then handed to the
        // page-change listener.
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(context);
            indicatorContainer.addView(view, new ViewGroup.LayoutParams(width, height));
            view.setImageResource(R.drawable.chess_check_space_oval_indicator);
            view.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.text_secondary)));
        }
        pager.registerOnPageChangeCallback(new IndicatorPageListener(indicatorContainer, 2));

        return sectionView;
    }

}

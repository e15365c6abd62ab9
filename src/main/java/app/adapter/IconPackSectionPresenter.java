/*
 * Builds the paged icon pack picker section and owns the state its adapters share: the options
 * list, the selected options, and the page adapter and position of the last selected tile.
 * createSectionView seeds four built-in packs, issues a remote config request and preselects the
 * pack named in the saved preference. It then wires a ViewPager2 of eight-tile pages to a row of
 * indicator dots. updateSelectionState turns the current selection into the view model's loading
 * flag.
 */
package app.adapter;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.callbacks.WallpaperViewModel;
import app.workers.DispatchRunnable;
import iconback.picker.IconBackStore;

import com.android.customization.model.iconpack.IconPack2Option;
import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.google.gson.reflect.TypeToken;
import com.lib.request.Request;

import theme.ThemePaths;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class IconPackSectionPresenter implements WallpaperSection {
    /**
     * Names checked by updateSelectionState; of the four seeded options, Default furry is not
     * among them, so selecting it sets the loading flag to true.
     */
    public static final ArrayList packNames;
    public ViewPager2 viewPager;
    public ThemeGridAdapter optionAdapter;
    public IconPackOptionAdapter optionAdapterRef;
    /**
     * Position of the selected tile within optionAdapterRef's page, not an absolute option index.
     */
    public int selectedIndex;
    public IconPackSectionView sectionView;
    public TextView titleView;
    public Context context;
    public final ArrayList options = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public final IconBackStore repository;
    public final WallpaperViewModel stateHolder;
    public final PreviewViewModel prefsStore;

    static {
        ArrayList arrayList = new ArrayList();
        packNames = arrayList;
        arrayList.add("Default");
        arrayList.add("Cube 3d");
        arrayList.add("Cube 3d 2");
    }

    public IconPackSectionPresenter(IconBackStore iconBackStore, WallpaperViewModel wallpaperViewModel, PreviewViewModel previewViewModel) {
        this.repository = iconBackStore;
        this.stateHolder = wallpaperViewModel;
        this.prefsStore = previewViewModel;
    }

    /**
     * Acts only when the delivered list's size differs from options.size()-1. With the four seeded
     * options a three-item list does nothing, and any other size posts a task built from the
     * presenter, a new empty list and the delivered list through titleView, which
     * createSectionView must already have set.
     */
    public static void notifyOptionsChanged(IconPackSectionPresenter iconPackSectionPresenter, ArrayList arrayList) {
        iconPackSectionPresenter.getClass();
        if (arrayList.size() != iconPackSectionPresenter.options.size() - 1) {
            ArrayList arrayList2 = new ArrayList();
            iconPackSectionPresenter.titleView.post(new n_2(iconPackSectionPresenter, 19, arrayList2, arrayList));
        }
    }

    @Override
    public final SectionView createSectionView(Context context) {
        this.context = context;
        IconPackSectionView iconPackSectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_section_view, (ViewGroup) null);
        this.sectionView = iconPackSectionView;
        this.titleView = (TextView) iconPackSectionView.findViewById(R.id.icon_pack_title);
        // On a first call selectedOptions is still empty here, so the loading flag starts out
        // false.
        updateSelectionState();
        this.viewPager = (ViewPager2) this.sectionView.findViewById(2131362945);
        IconBackStore iconBackStore = this.repository;
        // The store is enabled before the dispatch task runs, and that task runs synchronously on
        // the calling thread.
        iconBackStore.enabled = true;
        new DispatchRunnable(iconBackStore, 9).run();
        String savedPack = ThemePaths.getPrefs(context).getString("theme_icon_pack", "");
        // The built-ins are in place before the request is issued; notifyOptionsChanged compares
        // incoming sizes against this list.
        ArrayList arrayList = this.options;
        arrayList.add(new IconPack2Option("Default", "", "", R.drawable.icon_pack_default));
        arrayList.add(new IconPack2Option("Cube 3d", "", "", R.drawable.icon_pack_cube_3d));
        arrayList.add(new IconPack2Option("Cube 3d 2", "", "", R.drawable.icon_pack_cube_3d_2));
        arrayList.add(new IconPack2Option("Default furry", "", "", R.drawable.icon_pack_default_furry));
        Type type = TypeToken.get(IconPack2Option.class).getType();
        IconPackConfigCallback configCallback = new IconPackConfigCallback(this);
        Request.Companion companion = Request.Companion;
        Context viewContext = this.sectionView.getContext();
        companion.getClass();
        // The request uses type to build IconPack2Option items and reports through configCallback,
        // which forwards each list to notifyOptionsChanged.
        Request.Companion.newRetrofitReqData(viewContext, "https://storage.example/test/250919/icon_pack_config.json",
                "configs", "", configCallback, type);
        // Preselect the pack that the saved preference names.
        if (!TextUtils.isEmpty(savedPack)) {
            // An option with an empty name never matches, and every option whose name equals the
            // saved name is added.
            for (IconPack2Option option : (ArrayList<IconPack2Option>) arrayList) {
                String name = option.name;
                if (!TextUtils.isEmpty(name) && savedPack.equals(name)) {
                    this.selectedOptions.add(option);
                }
            }
        }
        // Mode 0 makes ThemeGridAdapter a pager of pages, each backed by its own
        // IconPackOptionAdapter.
        ThemeGridAdapter pageAdapter = new ThemeGridAdapter(0, this, context);
        this.optionAdapter = pageAdapter;
        this.viewPager.setAdapter(pageAdapter);
        // Ceiling of size/8: four options give 0 full pages plus one partial page, so one dot;
        // seventeen options would give three.
        int pageCount = arrayList.size() / 8;
        if (arrayList.size() % 8 > 0) {
            pageCount++;
        }
        LinearLayout indicatorLayout = (LinearLayout) this.sectionView.findViewById(2131362987);
        int dotWidth = (int) context.getResources().getDimension(R.dimen.page_dot_width);
        int dotHeight = (int) context.getResources().getDimension(R.dimen.page_dot_height);
        for (int page = 0; page < pageCount; page++) {
            ImageView dotView = new ImageView(context);
            indicatorLayout.addView(dotView, new ViewGroup.LayoutParams(dotWidth, dotHeight));
            dotView.setImageResource(R.drawable.page_dot);
            // Every dot gets the same tint. Dot i must stand for page i, because
            // IndicatorPageListener compares child index with page position directly.
            dotView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.section_selected_dot)));
        }
        this.viewPager.registerOnPageChangeCallback(new IndicatorPageListener(indicatorLayout, 0));
        return this.sectionView;
    }

    @Override
    public final void release() {
    }

    public final void updateSelectionState() {
        ArrayList arrayList = this.selectedOptions;
        boolean isEmpty = arrayList.isEmpty();
        WallpaperViewModel wallpaperViewModel = this.stateHolder;
        // True only when something is selected and the first selected name is not a built-in; an
        // empty selection or a built-in name gives false.
        if (!isEmpty && !packNames.contains(((IconPack2Option) arrayList.get(0)).name)) {
            ((MutableLiveData) wallpaperViewModel.loadingState.getValue()).setValue(Boolean.TRUE);
        } else {
            ((MutableLiveData) wallpaperViewModel.loadingState.getValue()).setValue(Boolean.FALSE);
        }
    }

    @Override
    public final void attach() {
    }

    @Override
    public final void detach() {
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }
}

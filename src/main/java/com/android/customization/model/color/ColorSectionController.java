package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperSection;
import app.callbacks.WallpaperViewModel;
import app.colorpicker.ColorGridController;
import app.wrapper.MultiTypeWrapper;

import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.util.WallpaperColorWrap;
import com.android.wallpaper.widget.PageIndicator;
import com.welrovan.os14.launcher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The colour section: colour options built from the wallpaper colours (theme options), preset
 * accents and custom colour sets, shown page by page (one page per tag when tag grouping is on).
 * Options load whenever the wallpaper colours change; the chosen ones are kept in selectedOptions
 * and stored by the ColorManager when the picker applies.
 */
public final class ColorSectionController implements WallpaperSection {
    /** The option picked last, in any colour section. */
    public static ColorOption lastSelectedOption;
    /** A redraw that waits for a pick to finish (cleared once the grids are redrawn). */
    public static Object pending;

    public final FragmentActivity context;
    public final WallpaperViewModel wallpaperViewModel;
    /** Preview state; its setter is enabled again when a pick is done. */
    public final PreviewViewModel colorToggle;
    public final LifecycleOwner lifecycleOwner;
    public final ColorManager colorManager;
    public final ColorOptionsProvider provider;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final ArrayList<ColorOption> selectedOptions = new ArrayList<>();
    public ArrayList<ColorOption> themeOptions = new ArrayList<>();
    public ArrayList<ColorOption> accentOptions = new ArrayList<>();
    public ArrayList<ColorOption> customOptions = new ArrayList<>();
    public final ColorOption defaultOption;
    public final boolean tagGrouping;
    public final ArrayList<String> tagNames = new ArrayList<>();
    public final ArrayList<Integer> tagIndices = new ArrayList<>();
    public final HashMap<String, ArrayList<ColorOption>> tagGroups = new HashMap<>();
    public boolean combined;
    public boolean showingPresets;
    public boolean singleSelectMode;

    public final HashSet<ColorGridController> grids = new HashSet<>();
    public ColorGridController selectedGrid;
    public SectionView sectionView;
    public ColorSectionAdapter adapter;
    /** Receives the loaded options (set while a load runs). */
    public MultiTypeWrapper callback;

    /**
     * Tabs over the pages: page 0 (primaryOptions) and page 1, or one tab per tag (customTabs).
     * With separateTabs the second page has its own pager and tab row. tabsHidden: no tab row.
     */
    public TabLayout tabLayout;
    public TabLayout secondaryTabLayout;
    public ViewPager2 viewPager;
    public ViewPager2 secondaryViewPager;
    public ColorSectionAdapter secondaryAdapter;
    public boolean tabsHidden;
    public boolean separateTabs;
    public boolean customTabs;
    /** The tab saved with the instance state; without one the colour source picks it. */
    public Optional<Integer> selectedTab = Optional.empty();
    /** Shows how many colours are selected, when more than one may be. */
    public TextView selectionCountView;

    public WallpaperColorWrap wallpaperColors;
    public boolean wallpaperColorsChanged;
    public boolean needsRefresh = true;

    public ColorSectionController(FragmentActivity activity, WallpaperViewModel wallpaperViewModel, PreviewViewModel previewViewModel,
            LifecycleOwner lifecycleOwner, Bundle savedInstanceState) {
        this.context = activity;
        this.wallpaperViewModel = wallpaperViewModel;
        this.colorToggle = previewViewModel;
        this.lifecycleOwner = lifecycleOwner;
        Context app = activity.getApplicationContext();
        this.provider = new ColorOptionsProvider(activity, app.getPackageName());
        if (ColorManager.instance == null) {
            ColorManager.instance = new ColorManager(app, provider, app.getContentResolver());
        }
        this.colorManager = ColorManager.instance;
        this.tagGrouping = activity.getResources().getBoolean(R.bool.ratio_4_8);
        this.defaultOption = new ColorCustomOption(new ArrayList<>(), new ArrayList<>(), "Default");
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TAB)) {
            selectedTab = Optional.of(savedInstanceState.getInt(KEY_TAB));
        }
    }

    static final String KEY_TAB = "COLOR_TAB";

    /** The options of page 0; the first tab is disabled while it has none. */
    public List<ColorOption> getPrimaryOptions() {
        return accentOptions;
    }

    public List<String> getTabTitles() {
        return tagNames;
    }

    public List<Integer> getTabPositions() {
        return tagIndices;
    }

    /** A tab row that turns its pager to the selected tab's page. */
    static void follow(TabLayout tabs, ViewPager2 pager) {
        if (tabs != null) {
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    pager.setCurrentItem(tab.getPosition(), false);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
    }

    @Override
    public SectionView createSectionView(Context context) {
        sectionView = (SectionView) LayoutInflater.from(context).inflate(R.layout.color_section_view, null);
        colorManager.preview = true; // picks go to the preview key until the picker applies them (as the shape section's do)
        viewPager = sectionView.findViewById(R.id.color_section_pager);
        adapter = new ColorSectionAdapter(this);
        adapter.columns = context.getResources().getInteger(R.integer.color_section_columns);
        viewPager.setAdapter(adapter);
        tabLayout = sectionView.findViewById(R.id.color_section_tabs);
        secondaryViewPager = sectionView.findViewById(R.id.color_section_pager2);
        secondaryTabLayout = sectionView.findViewById(R.id.color_section_tabs2);
        selectionCountView = sectionView.findViewById(R.id.color_selection_count);
        tabsHidden = tabLayout == null;
        separateTabs = secondaryViewPager != null;
        customTabs = tagGrouping;
        if (separateTabs) {
            secondaryAdapter = new ColorSectionAdapter(this);
            secondaryAdapter.columns = adapter.columns;
            secondaryViewPager.setAdapter(secondaryAdapter);
            follow(secondaryTabLayout, secondaryViewPager);
        }
        follow(tabLayout, viewPager);
        ((MutableLiveData) wallpaperViewModel.wallpaperState.getValue()).observe(lifecycleOwner, new WallpaperColorObserver(this));
        refresh();
        return sectionView;
    }

    /** Loads the options again when the wallpaper colours changed since the last load. */
    public void refresh() {
        if (!needsRefresh) {
            return;
        }
        needsRefresh = false;
        updateColors();
    }

    /** Builds the options from the current wallpaper colours; the callback sorts them into pages. */
    public void updateColors() {
        wallpaperColorsChanged = false;
        WallpaperColorWrap colors = wallpaperColors != null ? wallpaperColors : WallpaperColorWrap.cachedHomeColors;
        if (colors == null) {
            colors = new WallpaperColorWrap((android.app.WallpaperColors) null);
        }
        provider.homeWallpaperColors = colors;
        final WallpaperColorWrap seed = colors;
        final MultiTypeWrapper receiver = callback = new MultiTypeWrapper(this, 19);
        BuildersKt.launch(provider.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ColorOptionsLoaderKt.loadColorOptions(provider, receiver, seed, null, continuation));
    }

    /** Shows one page of options in its grid and points the page indicator at it. */
    public static void bindPage(ColorSectionController controller, RecyclerView recyclerView, int columns, int position,
            ArrayList options, PageIndicator pageIndicator) {
        ColorGridController grid = new ColorGridController(recyclerView, options);
        grid.pendingItems = (ArrayList) controller.selectedOptions; // the swatches framed (activated) are the section's chosen ones
        grid.setUp(controller.colorManager);
        grid.seen.add(new ColorSelectionTarget(controller, grid, 0)); // its picks come to this section
        controller.grids.add(grid);
        if (controller.adapter != null) {
            pageIndicator.setMarkersCount(controller.adapter.getItemCount());
        }
        pageIndicator.setLocation(position);
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (viewPager != null) {
            bundle.putInt(KEY_TAB, viewPager.getCurrentItem());
        }
    }

    @Override
    public void release() {
        grids.clear();
    }

    // the "apply to all icons" switch (app.callbacks2.CheckedChangeListener mode 1)
    public boolean applyAllIcons;
}

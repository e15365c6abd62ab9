/*
 * Builds a tabbed icon pack section whose ViewPager2 is driven by a MultiItemAdapter and a
 * SeparatedTabLayout. The constructor gets the IconPackManager instance, enables it and queues a
 * dispatch task on the manager's executor. createSectionView later queues the pack index request
 * on the same executor. DeferredUiUpdate reads selectedOptions, pagerAdapter and prefsStore to
 * update this section after results arrive.
 */
package app.adapter;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lib.request.Request;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.PreviewViewModel;
import app.callbacks.WallpaperRecommendSection;
import app.callbacks.WallpaperSection;
import app.workers.DispatchRunnable;
import app.wrapper.MultiTypeWrapper;
import logging.AppLog;
import reporting.ErrorReporter;

import com.android.customization.picker.iconpack.IconPackSectionView;
import com.android.wallpaper.picker.SectionView;
import com.android.wallpaper.widget.SeparatedTabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class IconPackTabSection implements WallpaperSection {
    public ViewPager2 viewPager;
    public final Activity activity;
    public IconPackSectionView sectionView;
    public SeparatedTabLayout tabLayout;
    public TileAction selectedOption;
    public final IconPackManager manager;
    public final MultiItemAdapter pagerAdapter;
    public final PreviewViewModel prefsStore;
    public final WallpaperRecommendSection host;
    /**
     * DeferredUiUpdate looks up a TileAction's item in this list to decide which pager page to
     * refresh.
     */
    public final ArrayList selectedOptions = new ArrayList();
    public final HashMap optionMap = new HashMap();

    public IconPackTabSection(FragmentActivity fragmentActivity, PreviewViewModel previewViewModel, WallpaperRecommendSection wallpaperRecommendSection) {
        this.host = wallpaperRecommendSection;
        this.activity = fragmentActivity;
        this.prefsStore = previewViewModel;
        IconPackManager iconPackManager = IconPackManager.getInstance(fragmentActivity);
        this.manager = iconPackManager;
        iconPackManager.enabled = true;
        // The dispatch task is queued on the executor rather than run here, so it may still be
        // pending when the constructor returns.
        DispatchRunnable dispatchRunnable = new DispatchRunnable(iconPackManager, 13);
        IconPackManager.executor.submit(dispatchRunnable);
        // Created once in the constructor, so a second createSectionView reuses the same adapter
        // and its data.
        this.pagerAdapter = new MultiItemAdapter(this, 0);
    }

    @Override
    public final SectionView createSectionView(Context context) {
        IconPackSectionView iconPackSectionView = (IconPackSectionView) LayoutInflater.from(context).inflate(R.layout.icon_pack_tab_section_view, (ViewGroup) null);
        this.sectionView = iconPackSectionView;
        ViewPager2 viewPager2 = (ViewPager2) iconPackSectionView.findViewById(R.id.icon_pack_pages);
        this.viewPager = viewPager2;
        SeparatedTabLayout separatedTabLayout = (SeparatedTabLayout) this.sectionView.findViewById(R.id.icon_pack_tabs);
        this.tabLayout = separatedTabLayout;
        viewPager2.setAdapter(this.pagerAdapter);
        // Swiping is turned off, so pages change only through code such as the tab layout.
        this.viewPager.setUserInputEnabled(false);
        this.tabLayout.setViewPager(viewPager2);
        MultiTypeWrapper multiTypeWrapper = new MultiTypeWrapper(this, 25);
        IconPackManager iconPackManager = this.manager;
        iconPackManager.getClass();
        AppLog.instance.tag("IconPackManager");
        ErrorReporter.check();
        // Loading runs on the manager's executor: the pack index (color_iconpack.json) is requested,
        // and IconPackJsonCallback's wrapper carries the results back to this section.
        Runnable loadTask = () -> Request.Companion.reqDataDisRectResponse(iconPackManager.context, "color_iconpack.json",
                new IconPackJsonCallback(iconPackManager, multiTypeWrapper));
        // The task is submitted, not run, so createSectionView returns the view before any pack
        // data arrives.
        IconPackManager.executor.submit(loadTask);
        return this.sectionView;
    }

    @Override
    public final void detach() {
        this.manager.getClass();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // The current page is saved only once the pager exists, after createSectionView;
            // before then the bundle is left unchanged.
            bundle.putInt("ICON_PACK_TAB_POSITION", viewPager2.getCurrentItem());
        }
    }

    @Override
    public final void attach() {
    }

    @Override
    public final void release() {
    }
}

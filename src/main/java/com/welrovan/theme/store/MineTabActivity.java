/*
 * Hosts a screen whose ViewPager shows a theme page, a wallpaper page, a video and live wallpaper
 * list and an icon pack page, kept in step with a tab bar. onCreate builds the pages and links the
 * bar and pager in both directions. It also registers a receiver for theme install, uninstall,
 * download-and-apply and data-change actions. Lifecycle callbacks drive the pages: onStart lays
 * out the theme page, onResume refreshes the theme and icon pages when the applied theme changed
 * elsewhere, and onDestroy releases the pages and the receiver. currentIndex is the shared record
 * of the visible page.
 */
package com.welrovan.theme.store;

import app.receiver.DispatchReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.launcher.task.ConfigInit;

import com.welrovan.theme.ThemeUtils;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;
import com.umeng.analytics.MobclickAgent;

import compat.ReceiverCompat;

import app.launcher.ui.MineTabClickListener;
import app.launcher.ui.MineTabLabelClickListener;
import app.launcher.ui.StorePagerAdapter;

import java.util.ArrayList;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import repository.WallpaperRepository;

@Deprecated
public class MineTabActivity extends AppCompatActivity implements OnPageChangeListener {

    public ThemeTab tabBar;
    public ViewPager viewPager;
    public int currentIndex;
    /**
     * Page views in pager order; indexOf on this list maps a view to its pager position.
     */
    public final ArrayList pages = new ArrayList<>();
    public TabView tabView;
    public MineIconPackView iconPackView;
    public DispatchReceiver receiver;
    /**
     * When set, the next onStart refreshes the theme, icon pack and wallpaper pages once and then
     * clears the flag.
     */
    public boolean themeChanged;
    /**
     * Applied theme package as last seen here; onResume compares against it to detect a theme
     * applied while this screen was in the background.
     */
    public String applyPackage;
    public MineWallpaperView wallpaperView;
    public View wallpaperContainer;
    public MineWallpaperRecyclerView wallpaperRecyclerView;

    /**
     * Does nothing when index already equals currentIndex or the pager is missing. currentIndex is
     * updated before setCurrentItem, so the onPageSelected callback that follows re-enters with an
     * equal index and stops instead of looping.
     */
    public final void selectTab(int index) {
        if (currentIndex != index) {
            if (viewPager != null) {
                currentIndex = index;
                viewPager.setCurrentItem(index);
                tabBar.setCurrentTab(currentIndex);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to all three pages, whatever the request code.
        tabView.onActivityResult(requestCode, resultCode, data);
        iconPackView.onActivityResult(requestCode, resultCode, data);
        wallpaperView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        // Back closes the whole screen at once instead of stepping back through pages.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WallpaperRepository.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_tab_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The applied theme is read once and handed to the theme and icon pack pages before their
        // initViews runs.
        applyPackage = ThemeUtils.getAppliedTheme(this);
        tabView = (TabView) LayoutInflater.from(this).inflate(R.layout.theme_mine_tab_view_layout, null);
        tabView.setApply(applyPackage);
        tabView.initViews(savedInstanceState);

        iconPackView = new MineIconPackView(this);
        iconPackView.setApply(applyPackage);
        iconPackView.initViews(savedInstanceState);

        wallpaperView = new MineWallpaperView(this, null);
        wallpaperView.initViews(savedInstanceState);

        // Setup Video Wallpaper Tab
        wallpaperContainer = LayoutInflater.from(this).inflate(R.layout.video_live_layout, null);
        wallpaperRecyclerView = wallpaperContainer.findViewById(R.id.video_wallpaper_com);
        // The live list is set up to include DIY, picture-motion and video entries, with type 0.
        wallpaperRecyclerView.setAddDiy(true);
        wallpaperRecyclerView.setAddPicMotion(true);
        wallpaperRecyclerView.setAddVideo(true);
        wallpaperRecyclerView.setType(0);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }

        tabBar = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.tab_view_pager);
        // The order of adds fixes pager positions: theme 0, wallpaper 1, the live list 2 when
        // present, icon pack last.
        pages.add(tabView);
        pages.add(wallpaperView);
        if (wallpaperContainer != null) {
            pages.add(wallpaperContainer);
        }
        pages.add(iconPackView);

        tabBar.addTab(0, getString(R.string.theme), new MineTabClickListener(this, 0));
        tabBar.addTab(1, getString(R.string.wallpaper), new MineTabLabelClickListener(this, 0));
        if (wallpaperContainer != null) {
            tabBar.addTab(2, getString(R.string.live_text), new MineTabClickListener(this, 1));
        }
        tabBar.addTab(3, getString(R.string.icon_pack), new MineTabLabelClickListener(this, 1));

        // A launch extra of 3 opens on the icon pack page, which indexOf finds at position 3 when
        // all four pages are present. Any other value opens the theme page, including the default
        // 0 when the extra is missing.
        int theme = getIntent().getIntExtra("EXTRA_CURRENT_THEME", 0);
        if (theme == 3) {
            currentIndex = pages.indexOf(iconPackView);
        } else {
            currentIndex = 0;
        }

        viewPager.setAdapter(new StorePagerAdapter(pages));
        viewPager.setCurrentItem(currentIndex);
        tabBar.setCurrentTab(currentIndex);
        tabBar.currentTab = currentIndex;
        // The listener is attached after the initial setCurrentItem, so the startup selection does
        // not pass through selectTab.
        viewPager.addOnPageChangeListener(this);
        tabBar.setViewPager(viewPager);

        receiver = new DispatchReceiver(this, 4);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.welrovan.themeaction_uninstalled_theme");
        intentFilter.addAction("com.welrovan.themeaction_installed_theme");
        intentFilter.addAction("action_download_and_apply_theme");
        intentFilter.addAction("action_mine_data_change");
        intentFilter.addAction("action_favorite_data_change");
        // A failed registration is printed and swallowed, and the screen still opens without these
        // broadcasts.
        try {
            ReceiverCompat.registerReceiver(this, receiver, intentFilter, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (tabView != null) {
            tabView.release();
        }
        if (iconPackView != null) {
            iconPackView.release();
        }
        if (wallpaperView != null) {
            wallpaperView.release();
        }
        unregisterReceiver(receiver);
        ConfigInit.release(this);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Swipes reach selectTab, which moves the tab bar to follow the pager.
        selectTab(position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (tabView != null) {
            // Only a change of applied theme triggers setApply and refresh on the theme page and,
            // when present, the icon pack page.
            String currentTheme = ThemeUtils.getAppliedTheme(this);
            if (!TextUtils.equals(applyPackage, currentTheme)) {
                applyPackage = currentTheme;
                tabView.setApply(applyPackage);
                tabView.refresh();
                if (iconPackView != null) {
                    iconPackView.setApply(applyPackage);
                    iconPackView.refresh();
                }
            }
        }
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (tabView != null) {
            // Runs on every start; for MineThemeTabView this rebuilds the list only while its
            // needsRebuild flag is set.
            tabView.setupLayout();
        }
        if (themeChanged) {
            tabView.refresh();
            iconPackView.refresh();
            wallpaperView.refresh();
            themeChanged = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (tabView != null) {
            // Stopping the screen forwards to the theme page's onPause.
            tabView.onPause();
        }
    }
}

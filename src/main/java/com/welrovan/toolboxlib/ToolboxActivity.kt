/*
 * Builds a toolbox screen with two four-column grids of fixed tool entries, plus optional theme
 * and wallpaper sections fed from static lists in the companion object. onCreate sets the content
 * view, fills and binds both grids, and shows any theme and wallpaper items already present. It
 * then listens for the "theme_wallpaper_items_change" broadcast to show them again. onDestroy
 * empties the static lists and unregisters the receiver; subclasses may replace the tool entries
 * through the open init methods, while the lifecycle and window overrides are final.
 */
package com.welrovan.toolboxlib

import app.toolbox.ItemAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.welrovan.os14.launcher.EdgeToEdgeCompat.SystemBarStyle
import com.welrovan.os14.launcher.EdgeToEdgeCompat
import com.welrovan.os14.launcher.LauncherUtils
import compat.ReceiverCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.toolboxlib.views.ToolboxThemeView
import com.welrovan.toolboxlib.views.ToolboxWallpaperView
import com.midelor.ToolbarActivity
import state.ActivityStateChecker
import toolbox.ToolboxItem
import toolbox.ToolboxWrapCallback
import binding.ToolboxActivityLayoutBinding
import toolbox.adapters.ThemeItem
import toolbox.adapters.WallpaperItem2
import app.ui2.UiUtils

open class ToolboxActivity : ToolbarActivity() {

    companion object {

        /**
         * These lists are shared by every instance of the activity. onDestroy clears both, so
         * items added earlier are gone for the next instance until something adds them again.
         */
        @JvmField
        val themeItems: ArrayList<ThemeItem> = ArrayList()
        @JvmField
        val wallpaperItems: ArrayList<WallpaperItem2> = ArrayList()
    }


    lateinit var binding: ToolboxActivityLayoutBinding

    /**
     * Set in onCreate and unregistered in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Created on the first non-empty data and reused afterwards, so each section is added to
     * contentLayout at most once.
     */
    private var themeView: ToolboxThemeView? = null
    private var wallpaperView: ToolboxWallpaperView? = null

    // 应用管理
    val appManagerItems: ArrayList<ToolboxItem> = ArrayList()

    // 手机功能
    val phoneManagerItems: ArrayList<ToolboxItem> = ArrayList()


    /**
     * Only appends, so calling it again adds duplicate entries; onCreate calls it once, before the
     * adapter is built on this list.
     */
    open fun initAppManagerItems(){
        // 应用管理
        appManagerItems.add(ToolboxItem(R.drawable.tb_app_manager, "apps_manager", resources.getString(R.string.apps_manager)))
        appManagerItems.add(ToolboxItem(R.drawable.tb_launcher_edit_mode, "launcher_edit_mode", resources.getString(R.string.launcher_edit_mode)))
        appManagerItems.add(ToolboxItem(R.drawable.tb_tidy_icons, "tidy_icons", resources.getString(R.string.tidy_icons)))
        appManagerItems.add(ToolboxItem(R.drawable.tb_t9_search, "t9_search", resources.getString(R.string.t9_search)))
        appManagerItems.add(ToolboxItem(R.drawable.tb_hide_app, "hide_app", resources.getString(R.string.hide_app)))
        appManagerItems.add(ToolboxItem(R.drawable.tb_usage_data, "usage_data", resources.getString(R.string.usage_data)))
    }

    open fun initPhoneManagerItems() {
        // 手机功能
        phoneManagerItems.add(ToolboxItem(R.drawable.ic_eye_protection, "eye_protection", resources.getString(R.string.eye_protection)))
        phoneManagerItems.add(ToolboxItem(R.drawable.ic_control_center, "control_center", resources.getString(R.string.control_center)))
        phoneManagerItems.add(ToolboxItem(R.drawable.ic_lock, "desktop_lock_switch", resources.getString(R.string.desktop_lock_switch)))
    }


    /**
     * 显示主题、壁纸数据（不为空时）
     */
    fun initThemeWallpaperData() {
        // 工具箱主题条目
        val themeList = ArrayList(themeItems)
        // Works on a copy of the shared list, so later changes to themeItems do not reach the view
        // until the next call. An empty list leaves any existing section and its items as they
        // were.
        if (themeList.isNotEmpty()) {
            if (themeView == null) {
                themeView = ToolboxThemeView(this, null)
                binding.contentLayout.addView(themeView)
            }
            themeView!!.setThemeItems(themeList)
        }
        // 工具箱壁纸条目
        val wallpaperList = ArrayList(wallpaperItems)
        if (wallpaperList.isNotEmpty()) {
            if (wallpaperView == null) {
                wallpaperView = ToolboxWallpaperView(this, null)
                binding.contentLayout.addView(wallpaperView)
            }
            wallpaperView!!.setWallpaperItems(wallpaperList)
        }
    }


    final override fun onBackPressed() {
        if (application is ToolboxWrapCallback) {
            for (item in appManagerItems) {
            }
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LauncherUtils.enableEdgeToEdge(window, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(EdgeToEdgeCompat.DefaultLightScrim, EdgeToEdgeCompat.DefaultDarkScrim))
        UiUtils.enableImmersive(window)

        ActivityStateChecker.check(this, "202302_toolbox_click_ad_popup")

        // Must come before the grids and initThemeWallpaperData, which all go through binding;
        // setupWindowInsets also reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.toolbox_lib_activity_layout)
        initAppManagerItems()
        if (application is ToolboxWrapCallback) {
            val wrapCallback = application as ToolboxWrapCallback
        }
        // Four spans, vertical orientation (1), not reversed.
        val gridLayoutManager = GridLayoutManager(this, 4, 1, false)
        binding.appManagerRecycler.layoutManager = gridLayoutManager
        val itemAdapter = ItemAdapter(this, appManagerItems)
        binding.appManagerRecycler.adapter = itemAdapter


        initPhoneManagerItems()
        val phoneGlidLayoutManager = GridLayoutManager(this, 4, 1, false)
        binding.phoneManagerRecycler.layoutManager = phoneGlidLayoutManager
        val phoneItemAdapter = ItemAdapter(this, phoneManagerItems)
        binding.phoneManagerRecycler.adapter = phoneItemAdapter

        // 主题
        initThemeWallpaperData()
        // 注册接收器
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Re-reads both shared lists whenever the broadcast arrives, reusing views already
                // added.
                initThemeWallpaperData()
            }
        }
        // Registered after the first initThemeWallpaperData call, so the initial display does not
        // depend on a broadcast.
        ReceiverCompat.registerReceiver(this, receiver, IntentFilter("theme_wallpaper_items_change"), 4)
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Empties the shared lists for every instance, not just this one.
        themeItems.clear()
        wallpaperItems.clear()

        // Any Throwable from unregistering is caught; the wrapped Result is discarded and
        // destruction goes on.
        try {
            unregisterReceiver(receiver)
        } catch (throwable: Throwable) {
            Result.failure<Unit>(throwable)
        }
        for (item in appManagerItems) {

        }
        for (item in phoneManagerItems) {

        }
    }

    final override fun setTitleIconColor(color: Int) {
        // Ignores the requested color and always passes black to the toolbar.
        super.setTitleIconColor(Color.BLACK)
    }

    final override fun setupWindowInsets(view: View?, insetsEnabled: Boolean) {
        // Ignores the passed view and applies insets to the binding root. If this is called before
        // setContentView in onCreate, the lateinit binding throws
        // UninitializedPropertyAccessException.
        super.setupWindowInsets(binding.root, insetsEnabled)
    }
}

/*
 * Refreshes the fragment's latest, feed and category views, skipping null ones, when a theme is
 * installed or uninstalled or the online wallpaper action arrives; every other action is ignored.
 */
package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.store.WallpaperFragment

/**
 * 壁纸广播接收器，用于处理主题的安装、卸载及在线壁纸等事件
 */
class WallpaperBroadcastReceiver(private val fragment: WallpaperFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.welrovan.themeaction_uninstalled_theme", "com.welrovan.themeaction_installed_theme", "com.welrovan.theme_WALLPAPER_ONLINE_ACTION" -> {
                fragment.latestView?.refresh()
                fragment.feedView?.refresh()
                fragment.categoryView?.refresh()
            }
        }
    }
}

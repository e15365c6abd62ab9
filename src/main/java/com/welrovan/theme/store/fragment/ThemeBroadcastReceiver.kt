/*
 * On a theme install or uninstall broadcast, refreshes the fragment's latest, category and feed
 * views, skipping any that are null. On the categories action, it switches the fragment to page
 * index 1; any other action does nothing.
 */
package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.store.ThemeMainFragment

/**
 * 主题广播接收器，用于处理主题的安装和卸载等事件
 */
class ThemeBroadcastReceiver(private val fragment: ThemeMainFragment) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.welrovan.themeaction_uninstalled_theme", "com.welrovan.themeaction_installed_theme" -> {
                // 刷新界面
                fragment.latestView?.refresh()
                fragment.categoryView?.refresh()
                fragment.feedView?.refresh()
            }

            "goto_categories_action" -> {
                // 跳转到分类页面
                fragment.selectPage(1)
            }
        }

    }
}

/*
 * Handles broadcasts for the mine page. A mine-data change stores the wallpaper string through
 * ConfigInit and refreshes the fragment's wallpaper list, if the list exists. A favourite change
 * only stores the string, and any other action is ignored.
 */
package com.welrovan.theme.store.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.launcher.task.ConfigInit
import app.store.MineFragment

/**
 * 我的页面广播接收器，用于处理我的壁纸和收藏数据变化事件
 */
class MineDataReceiver(private val fragment: MineFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_mine_data_change" -> {
                // getStringExtra gives null when the extra is absent, and that null is passed on
                // unchanged.
                val wallpaperBean = intent.getStringExtra("extra_wallpaper_data")
                ConfigInit.updateMineWallpaper(context, wallpaperBean, false)
                fragment.wallpaperRecycler?.refresh()
            }

            "action_favorite_data_change" -> {
                val wallpaperBean = intent.getStringExtra("extra_wallpaper_data")
                ConfigInit.updateFavoriteWallpaper(context, wallpaperBean, false)
            }
        }
    }
}

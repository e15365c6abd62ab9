package com.welrovan.theme.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.drawable.PlaceholderDrawable
import app.launcher.ui.MineWallpaperAdapter
import app.launcher.ui.WallpaperEntry
import app.receiver.DispatchReceiver
import compat.ReceiverCompat
import repository.WallpaperRepository
import java.io.File

/**
 * The "Mine" page of wallpapers: two header rows (pick images, the system chooser), then the wallpapers
 * saved from the store (full image <name>.jpg beside its preview thumb/<name>.png under the wallpaper folder).
 */
class MineWallpaperView(context: Context, attrs: AttributeSet?) : TabView(context, attrs) {
    @JvmField
    val activity: Activity = context as Activity

    @JvmField
    val placeholder: Drawable = PlaceholderDrawable(context)

    @JvmField
    var wallpapers = ArrayList<WallpaperEntry>()
    /** Installed theme packages whose bundled wallpaper is copied out (DispatchRunnable kind 26). */
    @JvmField var themeItems: ArrayList<Any?>? = null

    @JvmField
    var favorites = ArrayList<WallpaperEntry>()

    @JvmField
    val adapter = MineWallpaperAdapter(this, context)

    val recyclerView = RecyclerView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * Reloads the saved wallpapers when the store's wallpaper pages are told to refresh, and when a set wallpaper was
     * saved (action_theme_install_update, which the set task sends for the local wallpaper list) (DispatchReceiver kind 6).
     */
    private val refreshReceiver = DispatchReceiver(this, 6)

    override fun initViews(bundle: Bundle?) {
        recyclerView.layoutManager = adapter.layoutManager
        recyclerView.addItemDecoration(adapter.itemDecoration)
        recyclerView.adapter = adapter
        refresh()
        ReceiverCompat.registerReceiver(context, refreshReceiver, IntentFilter(context.packageName + ".refreshwallpaper1").apply { addAction("action_theme_install_update") }, 4)
    }

    override fun release() {
        context.unregisterReceiver(refreshReceiver)
    }

    override fun refresh() {
        wallpapers = loadSaved(context)
        favorites = getFavorites(wallpapers)
        adapter.notifyDataSetChanged()
    }

    /** A picked image or a set wallpaper comes back with request code 1: the list is read again. */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        if (i == 1) refresh()
    }

    companion object {
        /** The saved wallpapers, newest first; favourites carry the store's favourite mark. */
        @JvmStatic
        fun loadSaved(context: Context): ArrayList<WallpaperEntry> = WallpaperRepository.getLocalWallpapers().onEach {
            it.favorite = WallpaperRepository.isFavorite(context, File(it.basePath).name)
        }

        @JvmStatic
        fun getFavorites(list: ArrayList<WallpaperEntry>): ArrayList<WallpaperEntry> = list.filterTo(ArrayList()) { it.favorite }
    }
}

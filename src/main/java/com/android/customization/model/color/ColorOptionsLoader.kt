/*
 * Fills the provider's color options by one of three resource-flag branches and reports them to
 * the callback. The first flag loads interval options and reports at once. The others load
 * interval or preset options, optionally merge them, then call buildColorOptions with the
 * wallpaper colors. Any throwable goes to onError instead.
 */
package com.android.customization.model.color

import android.content.Context
import com.android.wallpaper.util.WallpaperColorWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.wrapper.MultiTypeWrapper

suspend fun loadColorOptions(
    colorOptionsProvider: ColorOptionsProvider,
    callback: MultiTypeWrapper,
    colors: WallpaperColorWrap,
    secondaryColors: WallpaperColorWrap?
) {
    try {
        val application: Context = colorOptionsProvider.context
        ColorOptionsProvider.styleCount
        if (application.getResources().getBoolean(com.android.wallpaper.R.bool.ratio_4_7)) {
            colorOptionsProvider.loadIntervalOptions()
            callback.onItemsLoaded(colorOptionsProvider.colorOptions!!)
            // Returning here skips buildColorOptions.
            return
        } else if (!application.getResources()
                .getBoolean(com.android.wallpaper.R.bool.ratio_4_8)
        ) {
            withContext(Dispatchers.Default) {
                colorOptionsProvider.loadIntervalOptions()
            }
        } else {
            colorOptionsProvider.loadPresetOptions()
            if (application.getPackageName() == "com.super13.launcher") {
                // Keep the preset options first and append at most six of the options loaded afterwards
                val fullOptions: ArrayList<ColorOption> =
                    ArrayList(colorOptionsProvider.colorOptions!!)
                withContext(Dispatchers.Default) {
                    colorOptionsProvider.loadIntervalOptions()
                }
                val options = colorOptionsProvider.colorOptions
                fullOptions.addAll(
                    if (options != null) options.take(6) else ArrayList<ColorOption>()
                )
                colorOptionsProvider.colorOptions = fullOptions
                for ((i, colorOption) in fullOptions.withIndex()) {
                    // Only the option at index 1 gets false; every other gets true.
                    colorOption.setPrimeTag(i != 1)
                }
            }
        }
        ColorOptionsProvider.buildColorOptions(colorOptionsProvider, colors, secondaryColors)
    } catch (t: Throwable) {
        // Errors from buildColorOptions also land here, and no items are then reported.
        callback.onError(t)
        return
    }
    callback.onItemsLoaded(colorOptionsProvider.colorOptions!!)
}

package app.launcher.ui

import repository.WallpaperRepository
import com.welrovan.theme.store.ThemeSearchMainActivity

class TabDataLoader(val activity: ThemeSearchMainActivity) {

    suspend fun load() {
        if (activity.tab == "theme") {
            ThemeSearchMainActivity.loadThemes(activity)
        } else {
            // Runs under the list's lock. Cached wallpapers are added first; the config is fetched
            // and parsed, and searchResults cleared, only when the cache added nothing.
            synchronized(activity.wallpaperList) {
                activity.wallpaperList.addAll(WallpaperRepository.wallpapers)
                if (activity.wallpaperList.isEmpty()) {
                    val config = WallpaperRepository.getWallpaperJson()
                    activity.searchResults.clear()
                    if (config != null) {
                        activity.wallpaperList.addAll(WallpaperRepository.parseWallpapers(config))
                    }
                }
            }
        }
    }
}

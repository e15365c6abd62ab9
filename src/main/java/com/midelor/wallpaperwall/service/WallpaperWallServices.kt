package com.midelor.wallpaperwall.service

import android.service.wallpaper.WallpaperService

/** The wallpaper wall's live wallpaper service, the component the wall's guide asks the system to set. */
class WallpaperWallServices : WallpaperService() {
    override fun onCreateEngine(): Engine = Engine()
}

package app.launcher.ui

/** A wallpaper saved from the store: its preview (path, under thumb/), its files' name without extension (basePath). */
class WallpaperEntry(@JvmField var path: String, @JvmField var basePath: String) {
    @JvmField
    var type = "normal"

    @JvmField
    var favorite = false
}

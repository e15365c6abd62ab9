package app.launcher.ui

/** A wallpaper saved from the store: its preview or image file (path), its files' name without extension (basePath). */
class WallpaperEntry @JvmOverloads constructor(@JvmField var path: String = "", @JvmField var basePath: String = "") {
    @JvmField
    var type = "normal"

    @JvmField
    var favorite = false
}

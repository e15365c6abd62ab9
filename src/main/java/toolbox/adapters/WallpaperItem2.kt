/*
 * A serializable wallpaper entry that pairs a title with an image URL.
 */
package toolbox.adapters

class WallpaperItem2(
    val title: String,
    val url: String
) : java.io.Serializable

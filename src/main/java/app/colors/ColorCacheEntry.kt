package app.colors

/** One wallpaper's cached colour, when it was taken, and whether it was for dark mode. */
data class ColorCacheEntry(val color: Int, val timestamp: Long, val isDarkMode: Boolean)

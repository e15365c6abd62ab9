/*
 * Stores a wallpaper's color both in an in-process map and in one JSON object saved as a single
 * SharedPreferences string. Both stores are keyed by the wallpaper path plus a light suffix.
 */
package app.colors

import android.content.Context
import org.json.JSONObject

object ColorCache {
    // In-memory cache
    val cache = mutableMapOf<String, ColorCacheEntry>()

    // Save color for the given wallpaper
    fun cacheColor(context: Context, color: Int, wallpaperPath: String) {
        // For path "/w/a.png" the key is "/w/a.png_light", so a second call for the same path
        // overwrites the first.
        val cacheKey = "${wallpaperPath}_light"

        // Update in-memory cache
        val entry = ColorCacheEntry(
            color = color,
            timestamp = System.currentTimeMillis(),
            isDarkMode = false,
        )
        cache[cacheKey] = entry

        // Save to SharedPreferences
        val prefs = context.getSharedPreferences("wallpaper_color_cache", Context.MODE_PRIVATE)
        // With nothing stored yet this starts from an empty object. Other paths' entries are read
        // back and kept.
        val cachedDataJson = prefs.getString("cache_data", "{}") ?: "{}"

        try {
            val cacheObj = JSONObject(cachedDataJson)
            val entryObj = JSONObject().apply {
                put("color", color)
                put("timestamp", entry.timestamp)
                put("isDarkMode", false)
            }

            cacheObj.put(cacheKey, entryObj)
            // The whole blob is rewritten each time, and apply() saves it in the background.
            prefs.edit().putString("cache_data", cacheObj.toString()).apply()
        } catch (e: Exception) {
        }
    }
}

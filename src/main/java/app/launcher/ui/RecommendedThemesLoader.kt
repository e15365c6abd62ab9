/*
 * Builds the recommendation list from the cached store config in one pass. Each theme entry except
 * the current theme is parsed into a ThemeItem, and those not already installed are split into a
 * tag-matching group and the rest. Both groups are shuffled: up to ten come from the matching
 * group, and the others fill the remaining places. The list belongs to the activity, and
 * activity.dataBean supplies the current theme's name and tags.
 */
package app.launcher.ui

import android.net.Uri
import android.text.TextUtils
import model.ThemeItem
import theme.ThemePaths
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.config.ThemeConfigService
import java.io.File
import org.json.JSONObject

/**
 * Fills the detail screen's recommendation list with up to ten themes from the cached store config.
 * Themes sharing a tag with the current one come first; the current theme and themes already on disk are skipped.
 */
class RecommendedThemesLoader(val activity: ThemeDetailActivity) {

    /**
     * Clears activity.relatedThemes and refills it. If there is no cached config or it has no "themes"
     * array, the list stays empty.
     */
    suspend fun load() {
        val recommendList = activity.relatedThemes
        recommendList.clear()
        val config = ThemeConfigService.loadThemeConfig()
        val builder = StringBuilder()
        // Tags are concatenated with no separator, skipping Latest, so [Dark, Latest, Blue] gives
        // DarkBlue; the later check is a case-sensitive substring test on this string.
        for (tag in activity.dataBean.tags) {
            if (tag != "Latest") {
                builder.append(tag)
            }
        }
        val currentTags = builder.toString()
        val matched = ArrayList<ThemeItem>()
        val others = ArrayList<ThemeItem>()
        if (config != null) {
            // A config string that is not valid JSON makes the JSONObject constructor throw.
            val themes = JSONObject(config).optJSONArray("themes")
            if (themes != null) {
                for (i in 0 until themes.length()) {
                    val json = themes.get(i) as JSONObject
                    val theme = ThemeItem()
                    val tags = theme.tags
                    val previews = theme.previews
                    theme.name = json.optString("theme_name")
                    // Themes are matched to the current one by name only, and the current one is
                    // dropped before any other field is read.
                    if (!TextUtils.equals(theme.name, activity.dataBean.name)) {
                        theme.rootPath = ThemePaths.themePath
                        theme.id = json.optInt("theme_id")
                        theme.likeCount = json.optInt("theme_like")
                        // Missing keys give 0 from optInt and NaN from optDouble, and a theme is
                        // prime only when prime_tag is exactly 1.
                        theme.zipSize = json.optDouble("zip_size")
                        theme.isPrime = json.optInt("prime_tag") == 1
                        val previewArray = json.optJSONArray("theme_preview")
                        if (previewArray != null) {
                            for (j in 0 until previewArray.length()) {
                                // Uri.encode escapes everything except letters, digits, its
                                // default safe marks and the listed characters, so spaces and
                                // non-ASCII become percent escapes while an existing %xx stays as
                                // it is.
                                val url = previewArray.getString(j)
                                // keep the URL separators unescaped
                                previews.add(Uri.encode(url, "-![.:/,%?&=]"))
                            }
                        }
                        val tallPreviewArray = json.optJSONArray("theme_preview_9-19")
                        val tallPreviews = theme.previewsTall
                        if (tallPreviewArray != null) {
                            for (j in 0 until tallPreviewArray.length()) {
                                val url = tallPreviewArray.getString(j)
                                tallPreviews.add(Uri.encode(url, "-![.:/,%?&=]"))
                            }
                        }
                        // The first tall (9-19) preview is preferred as the cover image, then the
                        // first normal one; with neither, previewImage is left unset.
                        if (tallPreviews.isNotEmpty()) {
                            theme.previewImage = tallPreviews[0] as String
                        } else if (previews.isNotEmpty()) {
                            theme.previewImage = previews[0] as String
                        }
                        val tagArray = json.optJSONArray("tag_category")
                        if (tagArray != null) {
                            for (j in 0 until tagArray.length()) {
                                tags.add(tagArray.get(j) as String)
                            }
                        }
                        val categoryArray = json.optJSONArray("category_name")
                        if (categoryArray != null) {
                            for (j in 0 until categoryArray.length()) {
                                // Category names join the tag list, so they count for matching
                                // too, and only the first one becomes theme.category.
                                tags.add(categoryArray.get(j) as String)
                                if (j == 0) {
                                    theme.category = categoryArray.get(j) as String
                                }
                            }
                        }
                        val zipUrl = json.optString("zip_url")
                        // The encoded zip URL.
                        theme.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]")
                        theme.isZipTheme = true
                        val packageName = "com.welrovan.theme." + theme.name
                        theme.packageName = packageName
                        // strip the "com.welrovan.theme." prefix to get the folder name
                        val folderName = packageName.substring(19)
                        // theme.rootPath is joined directly to the folder name, so an installed theme
                        // is detected only if the path ends with a separator. Themes already on
                        // disk are not recommended.
                        if (!File("${theme.rootPath}$folderName").exists()) {
                            var sharesTag = false
                            for (tag in tags) {
                                // The loop keeps scanning after a hit, but one shared tag is
                                // enough to put the theme in the matched group.
                                if (currentTags.contains(tag, false)) {
                                    sharesTag = true
                                }
                            }
                            if (sharesTag) {
                                matched.add(theme)
                            } else {
                                others.add(theme)
                            }
                        }
                    }
                }
                matched.shuffle()
                // For example, 4 matched and 20 others give all 4 matched and then 6 random
                // others, while 15 matched give 10 of them and no others.
                recommendList.addAll(matched.subList(0, Math.min(10, matched.size)))
                if (recommendList.size < 10) {
                    others.shuffle()
                    recommendList.addAll(others.subList(0, Math.min(10 - recommendList.size, others.size)))
                }
            }
        }
    }

}

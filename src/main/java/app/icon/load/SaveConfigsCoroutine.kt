/*
 * Saves or clears the selected icon's own config, then applies any pending config. The icon's key
 * is first dropped from subConfigMap. When isEvenDefaulted is true, the current config is stored
 * in iconListState and written to disk; otherwise the icon's entry and its file are removed. In
 * both cases sub_configs.json is rewritten from iconList. Finally, a non-null activity.iconConfig
 * is published to iconConfigState and cleared, and the preview is chosen again.
 */
package app.icon.load

import android.graphics.drawable.AdaptiveIconDrawable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File

suspend fun SaveConfigsCoroutine(activity: MainActivity, isEvenDefaulted: Boolean) {
    val subConfigMap = activity.iconPackManagerState.value.subConfigMap
    val key = activity.selectedIcon.value?.key?.toString()
    subConfigMap.remove(key)

    if (isEvenDefaulted) {
        val configName = activity.configName
        // Both branches need a selected icon; the !! throws otherwise, after subConfigMap has
        // already lost the key.
        val selectedIcon = activity.selectedIcon.value!!
        // The Gson round trip below copies iconConfig, so setting the title on the copy leaves the
        // live config's title untouched.
        val iconConfig = activity.iconConfigFlow.value!!
        // The icon's config joins the list (in place of an earlier one of that icon) as the
        // studio reads it back: one config list an icon, titled by the icon.
        activity.iconListState.value = ArrayList<Any>(activity.iconListState.value.filterNot { isIconEntry(it, selectedIcon.title) })
            .apply { add(arrayListOf(Gson().fromJson(Gson().toJson(iconConfig), IconConfig::class.java).apply { title = selectedIcon.title })) }
        val iconList = activity.iconList.value

        // Example: configName "Blue" and icon title "Phone" give configs/Blue/sub_configs.json and
        // configs/Blue/Phone under the app's external files directory.
        val subConfigsFile =
            File(
                "${activity.getExternalFilesDir(null)?.absolutePath}/icon_studio/configs",
                configName
            )
        val subConfigsPath = File(subConfigsFile, "sub_configs.json")

        if (subConfigsPath.exists()) {
            subConfigsPath.delete()
        }

        // mkdirs creates the config directory if it is missing, so the first save of a config can
        // still write its file.
        subConfigsPath.parentFile?.mkdirs()
        subConfigsPath.createNewFile()

        // This branch writes pretty-printed JSON, while the other branch writes compact JSON.
        val gson = GsonBuilder().setPrettyPrinting().create()
        val jsonString = gson.toJson(iconList)

        subConfigsPath.writeText(jsonString)

        val iconConfigPath = File(subConfigsFile, selectedIcon.title)

        if (iconConfigPath.exists()) {
            iconConfigPath.delete()
        }

        iconConfigPath.createNewFile()
        val iconConfigGson = GsonBuilder().setPrettyPrinting().create()

        val iconConfigJsonString = iconConfigGson.toJson(iconConfig)

        iconConfigPath.writeText(iconConfigJsonString)
    } else {
        activity.iconListState.value =
            ArrayList(activity.iconListState.value)
                .apply { removeAll { isIconEntry(it, activity.selectedIcon.value?.title) } }

        val configName = activity.configName
        val iconList = activity.iconList.value
        val selectedIcon = activity.selectedIcon.value!!
        val baseDir =
            "${activity.getExternalFilesDir(null)?.absolutePath}" + "/icon_studio/configs"

        val subConfigsFile = File(baseDir, configName)
        val subConfigsPath = File(subConfigsFile, "sub_configs.json")

        if (subConfigsPath.exists()) {
            subConfigsPath.delete()
        }

        subConfigsPath.parentFile?.mkdirs()

        val defaultGson = Gson()

        val defaultJsonString = defaultGson.toJson(iconList)
        subConfigsPath.writeText(defaultJsonString!!)

        // Deleting this file leaves the icon with no config file of its own.
        val iconConfigPath = File(subConfigsFile, selectedIcon.title)
        if (iconConfigPath.exists()) {
            iconConfigPath.delete()
        }
    }

    val iconConfig = activity.iconConfig

    if (iconConfig != null) {
        activity.iconConfigState.value = iconConfig
        activity.iconConfig = null
        activity.pendingCount = 0

        // Uses the same rule as ConfigFlowCollector's kind 1, but here no match sets the preview
        // to null instead of keeping the old one.
        val foundItem =
            activity.iconPacks.value.asSequence().firstOrNull { item ->
                item.drawable is AdaptiveIconDrawable || activity.configLoader.value.iconMap()
                    .containsKey(item.key.toString())
            }

        activity.previewState.value = foundItem
        activity.refreshIfDue()
    }
}

/** Whether an entry of sub_configs.json's list (a config list) is the one of the icon titled title. */
private fun isIconEntry(entry: Any?, title: String?): Boolean =
    (entry as? List<*>)?.any { (it as? IconConfig)?.title == title } == true

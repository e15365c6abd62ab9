/*
 * Loads the icon configuration named by the activity's configName, then fills the activity's state
 * with every launchable app of the current user. The config comes from assets/<name>/configs.json
 * when the name is a bundled pack in HomeActivity.iconPackNames, from assets/config.json when the
 * name is empty, and otherwise from configs.json and sub_configs.json under AppDataStore's configs
 * directory. The IconPackState is built from iconConfigState, so it depends on one of those
 * branches having set it first. Each app then gets an icon, adaptive where inflation works, and is
 * appended to iconPacksState one at a time.
 */
package app.icon.load

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Xml
import android.content.pm.LauncherApps
import android.os.Process
import com.google.gson.Gson
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import android.graphics.drawable.AdaptiveIconDrawable
import iconpack.ConfigListType
import app.iconpack.IconPackState
import items.IconItem
import kotlinx.coroutines.coroutineScope
import app.wrapper.IconShapeUtils
import app.iconconfig.AppDataStore
import app.ui2.UiUtils
import androidx.core.graphics.drawable.toBitmap
import java.io.File

class IconLoadStarter(private val activity: MainActivity) {

    suspend fun start() = coroutineScope {
        val configName = activity.configName
        if (HomeActivity.iconPackNames.contains(configName)) {
            val stream = activity.assets.open("$configName/configs.json")
            val json = stream.bufferedReader().use { it.readText() }
            activity.iconConfigState.value = Gson().fromJson(json, IconConfig::class.java)
            activity.iconConfigState.value!!.title = activity.configName
            // Both asset branches set needsNewIconPack; the saved-config branch leaves it as it
            // was.
            activity.needsNewIconPack = true
        } else if (activity.configName == "") {
            val stream = activity.assets.open("config.json")
            val json = stream.bufferedReader().use { it.readText() }
            activity.iconConfigState.value = Gson().fromJson(json, IconConfig::class.java)
            // The empty name is replaced here, so a later start() no longer sees an empty
            // configName.
            activity.configName = "IconPack"
            activity.needsNewIconPack = true
        } else {
            val name = activity.configName
            val configPath = "${AppDataStore.getConfigsDir(activity)}/$name/configs.json"
            val config = if (AppDataStore.configExists(activity, name)) {
                Gson().fromJson(File(configPath).readText(), IconConfig::class.java)
            } else {
                // A missing saved config gives a default IconConfig instead of an error; its title
                // is still set below.
                IconConfig()
            }
            config.title = activity.configName
            activity.iconConfigState.value = config

            val subPath = "${AppDataStore.getConfigsDir(activity)}/${activity.configName}/sub_configs.json"
            val subFile = File(subPath)
            val subs: List<ArrayList<IconConfig>> = if (subFile.exists()) {
                // Malformed sub_configs.json is swallowed and treated the same as having no sub
                // configs.
                runCatching {
                    Gson().fromJson<List<ArrayList<IconConfig>>>(subFile.readText(), ConfigListType().type)
                }.getOrElse { emptyList() }
            } else {
                emptyList()
            }
            // Each element is one group of IconConfig and is stored as-is; only this branch writes
            // iconListState.
            activity.iconListState.value = ArrayList<Any>(subs)
        }

        activity.iconConfigState.value!!.title
        activity.iconPackManagerState.value = IconPackState(activity).apply {
            title = activity.iconConfigState.value!!.title
            // Falls back to an empty pack name when iconConfigFlow holds no value.
            iconPack = activity.iconConfigFlow.value?.iconPack ?: ""
            bind(activity)
        }

        // A null package name asks LauncherApps for the launcher activities of every package,
        // limited to the calling user's profile.
        val iconItems = activity.getSystemService(LauncherApps::class.java)!!.getActivityList(null, Process.myUserHandle())!!
        for (iconItem in iconItems) {
            val title = iconItem.label.toString()
            val iconDpi = activity.resources.configuration.densityDpi
            var adaptive: Drawable? = null
            // AdaptiveIconDrawable needs API 26; when neither flag holds, the launcher icon is
            // used directly.
            if (UiUtils.atLeast33 || UiUtils.atLeast26) {
                try {
                    val iconShape = IconShapeUtils.getIconShape(activity)
                    val icon = iconItem.applicationInfo.icon
                    val res = activity.packageManager.getResourcesForApplication(iconItem.applicationInfo.packageName)
                    val iconDrawable = AdaptiveIconDrawable(null, null)
                    val parser = res.getXml(icon)
                    // Inflation starts at the icon's root tag.
                    parser.nextTag()
                    iconDrawable.inflate(res, parser, android.util.Xml.asAttributeSet(parser), null)
                    adaptive = iconDrawable
                } catch (_: Exception) {}
            }
            val icon: Drawable = adaptive ?: iconItem.getIcon(iconDpi)
            val temp = icon.toBitmap()
            icon.toString()
            val appItem = IconItem(
                title = title,
                icon = temp,
                packageName = iconItem.applicationInfo.packageName,
                userHandle = Process.myUserHandle(),
                intent = Intent().setComponent(iconItem.componentName).setAction("android.intent.action.MAIN"),
                componentName = iconItem.componentName
            )
            appItem.drawable = icon
            // the picture the preview shows when this app is picked (MainEmitter kind 1)
            appItem.bitmap = temp
            // The LinkedHashSet drops an item equal to one already listed while keeping order,
            // e.g. [A, B] plus B stays [A, B]; assigning a new list for each app lets observers
            // see the list grow.
            activity.iconPacksState.value = LinkedHashSet(activity.iconPacksState.value + appItem).toList()
        }
    }
}

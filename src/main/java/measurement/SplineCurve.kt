package measurement

import android.content.Context
import com.example.search.model.HotWordInfo

/** Where the icon studio keeps its files, under the app's external files dir. */
object SplineCurve {
    /** The folder of an imported icon pack. */
    @JvmStatic
    fun iconPackPath(context: Context, iconPack: String): String =
        "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/iconpack/$iconPack"

    /** The folder of a saved config (configs.json, preview.png and its images). */
    @JvmStatic
    fun configPath(context: Context, title: String): String =
        "${context.getExternalFilesDir(null)?.absolutePath}/icon_studio/configs/$title"

    /** The hot words of a saved HotWord.txt: one word a line, blank lines skipped. */
    @JvmStatic
    fun parseList(text: String?): ArrayList<HotWordInfo> =
        text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
            .mapTo(ArrayList()) { HotWordInfo().apply { word = it } }
}

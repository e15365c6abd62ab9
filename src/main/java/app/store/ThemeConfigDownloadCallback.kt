/*
 * Handles the result of downloading the test-theme config into a temporary file. On success the
 * file text is saved to preferences as test_themes_dir_cfg and parsed as JSON for its theme array.
 * If the name count differs from the current list, the shared holder and the fragment's spinner
 * are updated through a runnable posted to a view. The file is deleted after both success and
 * error.
 */
package app.store

import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.lib.request.Request
import app.ui2.CacheFiles
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.ArrayList

class ThemeConfigDownloadCallback(
    private val file: File,
    private val context: Context,
    private val themeNames: Ref.ObjectRef<Array<String>>,
    private val fragment: ThemeMainFragment,
) : Request.DownloadCallback {

    override fun onError() {
        CacheFiles.cachePath
        runCatching {
            file.delete()
        }
    }

    override fun onProgress(progress: Long, max: Long) {
    }

    override fun onSuc() {
        val utf8 = Charsets.UTF_8
        val readContent = InputStreamReader(FileInputStream(file), utf8).use { it.readText() }
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.edit {
            putString("test_themes_dir_cfg", readContent)
        }
        // Bad JSON, or a missing theme array that makes the !! throw, is absorbed here; the list
        // stays as it was, while the raw text has already been saved.
        runCatching {
            val launchener = JSONObject(readContent)
            val itemName = launchener.optJSONArray("theme")!!
            val list = ArrayList<String>()
            for (i in 0 until itemName.length()) {
                list.add(itemName.optString(i))
            }
            val names = list.toTypedArray()
            // Rebuild the test theme picker only when the list size changed
            if (names.size != themeNames.element.size) {
                // Posting to switchView runs the swap and the spinner rebuild on the main thread;
                // for example, 5 names replacing 4 trigger it, but a new list of the same size
                // with different names does not.
                fragment.getBinding().switchView.post { themeNames.element = names; fragment.initializeTestThemeSpinner(context, names) }
            }
        }
        CacheFiles.cachePath
        // A failed delete is ignored.
        runCatching {
            file.delete()
        }
    }
}

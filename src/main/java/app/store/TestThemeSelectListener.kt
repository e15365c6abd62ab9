/*
 * Saves the test theme picked in a spinner under the theme_test_theme_name preference, then
 * refreshes ThemeConfigService.
 */
package app.store

import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import androidx.core.content.edit
import com.welrovan.theme.store.config.ThemeConfigService
import kotlin.jvm.internal.Ref

class TestThemeSelectListener(
    private val fragment: ThemeMainFragment,
    private val th_names2: Ref.ObjectRef<Array<String>>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val context = fragment.requireContext()
        // The holder's element can be replaced by ThemeConfigDownloadCallback, so reading it at
        // selection time uses the newest array; position must fall inside that array.
        val selected_name = th_names2.element[position]
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.edit {
            putString("theme_test_theme_name", selected_name)
        }
        ThemeConfigService.refresh(fragment.requireContext())
    }

    /**
     * Clearing the selection leaves the stored theme name unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

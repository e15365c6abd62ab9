/*
 * Reacts to the test-mode switch by saving the new state in default shared preferences, mirroring
 * it in ThemeMainFragment.testSwitchOn, refreshing ThemeConfigService, showing a short toast and
 * refreshing the fragment's feed view when one exists.
 */
package app.store

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.edit
import com.welrovan.theme.store.config.ThemeConfigService
import tasks.BackgroundTaskRunner

class TestModeSwitchListener(
    private val fragment: ThemeMainFragment,
    private val context: Context
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, checkedState: Boolean) {
        val sp = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        sp.edit {
            putBoolean("theme_test_mode", checkedState)
        }
        // The preference and the static flag are both set before the config refresh and the feed
        // reload, so those later steps run after the new state is in place.
        ThemeMainFragment.testSwitchOn = checkedState
        ThemeConfigService.refresh(fragment.requireContext())
        val text = if (checkedState) "测试模式已开启" else "测试模式已关闭"
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        // The toast passes through BackgroundTaskRunner.applyToastFix only on API 24 and 25; on
        // every other version it is shown unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            BackgroundTaskRunner.applyToastFix(toast)
        }
        toast.show()
        fragment.feedView?.refresh()
    }
}

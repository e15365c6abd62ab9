/*
 * Offers deletion of an icon pack on long press. Once the user confirms in a dialog,
 * deleteIconConfig removes the config's folder on a Default-dispatcher coroutine tied to the home
 * activity's lifecycle.
 */
package app.icon.load

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.HomeActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteIconPackListener(
    private val adapter: IconConfigAdapter,
    private val position: Int,
    private val activity: HomeActivity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Titles listed in iconPackNames get no dialog, so those packs cannot be deleted here.
        if (!HomeActivity.iconPackNames.contains(adapter.configs[position].title)) {
            val context = v.context
            val config = adapter.configs[position]
            MaterialAlertDialogBuilder(context, 2132017566)
                .setTitle("删除 " + config.title)
                .setMessage("确定要删除这个图标包吗？")
                .setPositiveButton("删除") { _, _ -> activity.lifecycleScope.launch(Dispatchers.Default) { deleteIconConfig(context, config) } }
                .setNegativeButton("取消", null)
                .show()
        }
        return false
    }
}

package folder

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cool.launcher.folder.FolderExpandBgBean
import com.google.gson.Gson
import com.welrovan.os14.launcher.FolderExpandLayout
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.Launcher
import prefs.PreferenceHelper

/**
 * A tapped background of the folder-background dialog: stored for the folder (where its expanded
 * layout reads it), shown on the expanded folder at once, and the dialog closes.
 */
class FolderExpandBgClickListener(
    val launcher: Launcher,
    val folderIcon: FolderIcon,
    val bean: FolderExpandBgBean,
    val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PreferenceHelper.getInstance(launcher)
            .putString("folder_expand_pref", "folder_bg_" + folderIcon.folderInfo.id, Gson().toJson(bean))
        (folderIcon.expandLayout as FolderExpandLayout?)?.setFolderBg(bean)
        dialog.dismiss()
    }
}

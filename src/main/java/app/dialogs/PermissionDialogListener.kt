package app.dialogs

import android.content.DialogInterface
import com.galnerel.edit.studio.MainActivity

/** Positive button of the studio's file-permission dialog (kind 4): opens the folder picker registered in onCreate. */
class PermissionDialogListener(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 4) activity.permissionLauncher?.launch(null)
    }
}

package app.jalrovik

import android.app.ProgressDialog
import com.galnerel.edit.studio.MainActivity

suspend fun ApplyIconConfig(
    progressDialog: ProgressDialog,
    owner: LogoSettingsFragment,
    finalIconPackName: String,
    ) {
    progressDialog.dismiss()

    // The owner must be attached to a MainActivity whose config is non-null, or this throws. Only
    // the pack differs in the copy.
    val iconConfig = (owner.context as MainActivity).iconConfigState.value!!.let { com.google.gson.Gson().run { fromJson(toJson(it), it.javaClass) } }.apply { iconPack = finalIconPackName }
    val activity = owner.context as MainActivity
    activity.iconConfigState.value = iconConfig


}

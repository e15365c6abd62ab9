/*
 * Extracts an icon pack on first use, then hands off to ApplyIconConfig on the main thread. The
 * copy and unzip steps run on the caller's dispatcher.
 */
package app.jalrovik

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import app.files.ZipUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImportIconPack(
    iconPackFile: File,
    owner: LogoSettingsFragment,
    item: DocumentFile,
    zipDr: File,
    progressDialog: ProgressDialog,
    finalIconPackName: String
) {
    // If the target already exists, extraction is skipped and the earlier result is reused.
    if (!iconPackFile.exists()) {
        ZipUtils.copyDocument(owner.requireContext(), item, zipDr)
        ZipUtils.unzip(zipDr, iconPackFile.absolutePath)
    }

    // ApplyIconConfig dismisses the dialog and sets the activity state, so it is switched to Main.
    withContext(Dispatchers.Main) {
        ApplyIconConfig(progressDialog, owner, finalIconPackName)
    }
}

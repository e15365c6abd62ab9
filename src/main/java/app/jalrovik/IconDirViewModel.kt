/*
 * Keeps a live list of the files in one folder under the app's external files directory, at
 * icon_studio/ followed by the given path. The list loads on creation and reloads whenever the
 * folder changes, but only if the folder existed at creation. add copies a picture into the folder
 * and reloads the list.
 */
package app.jalrovik

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.observer.FileChangeObserver
import app.repository.FileRepository
import java.io.File

class IconDirViewModel(
    application: Application,
    path: String
) : AndroidViewModel(application) {
    /**
     * Holds one OptionsItem per file, each with resId 0.
     */
    val icons = MutableLiveData<List<OptionsItem>>()
    val fileRepository = FileRepository().apply {
        context = application.applicationContext
    }
    /**
     * This stays null when the folder was missing at construction, so changes made later by other
     * code are not seen. add still reloads on its own.
     */
    val fileObserver: FileChangeObserver?
    val mediaPath = application.getExternalFilesDir(null).toString() + "/icon_studio/" + path

    init {
        loadIconFiles(mediaPath)
        // Only watch the folder when it already exists
        val mediaDir = File(mediaPath)
        fileObserver = if (mediaDir.exists()) {
            FileChangeObserver({ loadIconFiles(mediaPath) }, mediaDir.absolutePath).also {
                it.startWatching()
            }
        } else null
    }

    override fun onCleared() {
        // Stops watching the folder so that the observer does not outlive the view model.
        fileObserver?.stopWatching()
    }

    /** Copies picture into the folder and lists it with the others; gives its entry. */
    fun add(picture: File): OptionsItem {
        // Overwrite is true, so a picture with the same name replaces the existing file.
        picture.copyTo(File(mediaPath, picture.name), true)
        loadIconFiles(mediaPath)
        return OptionsItem(picture.name, 0)
    }

    fun loadIconFiles(filePath: String) {
        val file = File(filePath)
        val listFiles = if (file.exists() && file.isDirectory) {
            // Only plain files are listed. listFiles gives null on an I/O error, and that case
            // becomes an empty list below.
            file.listFiles { f -> f.isFile }?.map { OptionsItem(it.name, 0) }
        } else emptyList()

        val files = listFiles ?: emptyList()
        // postValue may be called from the observer's thread. Observers receive the list later on
        // the main thread.
        icons.postValue(files)
    }
}

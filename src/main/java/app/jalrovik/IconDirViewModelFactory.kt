/*
 * Builds IconDirViewModel with a fixed application and folder path for ViewModelProvider. Any
 * other requested class throws IllegalArgumentException.
 */
package app.jalrovik

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IconDirViewModelFactory(
    private val application: Application,
    private val path: String
) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom also accepts requests for a supertype of IconDirViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IconDirViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IconDirViewModel(application, path) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

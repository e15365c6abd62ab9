package app.iconpack

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The images of the chosen pack folder, for the pack sheet's grid. */
class IconPackViewModel : ViewModel() {
    val images = MutableLiveData<List<ImageItem>>()
}

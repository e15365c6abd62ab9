package app.config2

import android.os.FileObserver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Watches the studio's configs folder: any change there lists the saved configs again. */
class DesktopTextSizeClickListener(private val model: ConfigViewModel, path: String) : FileObserver(path) {
    override fun onEvent(event: Int, path: String?) {
        model.viewModelScope.launch(block = model.loadConfigs())
    }
}

/*
 * Keeps a LiveData list of icon configs, which loadConfigs fills by posting from a coroutine, and
 * on creation makes sure the icon_studio/configs folder under external files exists before a
 * DesktopTextSizeClickListener starts watching it.
 */
package app.config2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.io.File
import com.galnerel.edit.studio.bean.IconConfig

class ConfigViewModel(application: Application) : AndroidViewModel(application) {
    val configsData = MutableLiveData<List<IconConfig>>()
    val configs = configsData
    private var observer: DesktopTextSizeClickListener? = null
    init {

        val context = getApplication<Application>().applicationContext
        val configPath = context.getExternalFilesDir(null)?.absolutePath +
                "/icon_studio/configs"

        val configDir = File(configPath)
        if (!configDir.exists()) configDir.mkdirs()

        observer = DesktopTextSizeClickListener(this, configDir.absolutePath).apply {
            startWatching() }

    }
    /**
     * Stops the listener started in init so that it does not outlive this view model.
     */
    override fun onCleared() {
        observer?.stopWatching()
        observer = null
    }



}

package app.config2

import android.app.Application
import app.iconconfig.AppDataStore
import kotlinx.coroutines.CoroutineScope

// Reads the stored config files and hands them to the view model's data holder.
fun ConfigViewModel.loadConfigs(): suspend CoroutineScope.() -> Unit = {
    try {
        // If listing fails, the error is only printed and configsData keeps its previous value.
        val files = AppDataStore.listConfigs(getApplication<Application>().applicationContext)
        configsData.postValue(files)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

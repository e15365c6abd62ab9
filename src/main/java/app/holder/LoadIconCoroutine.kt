package app.holder

import items.IconItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIconCoroutine(
    val holder: AppBindingHolder,
    val fragment: IconPickerFragment,
    val item: IconItem
) {
    suspend fun run() {
        // Rendering runs on IO, and a null bitmap throws here instead of reaching the cache.
        val renderer = withContext(Dispatchers.IO) {
            IconPreviewRenderer(fragment, item).render()
        }!!
        // Views are touched only on Main.
        withContext(Dispatchers.Main) {
            ApplyBitmapCoroutine(holder, fragment, item, renderer).run()
        }
    }
}

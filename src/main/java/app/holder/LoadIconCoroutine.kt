package app.holder

import items.IconItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIconCoroutine(
    val holder: AppBindingHolder,
    val fragment: IconPickerFragment,
    val item: IconItem
) {
    suspend fun run() {
        // Rendering runs on IO, and a null bitmap or a failed render stops here instead of reaching the cache.
        val renderer = try {
            withContext(Dispatchers.IO) {
                IconPreviewRenderer(fragment, item).render()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        } ?: return
        // Views are touched only on Main.
        withContext(Dispatchers.Main) {
            ApplyBitmapCoroutine(holder, fragment, item, renderer).run()
        }
    }
}

package wallpaperregistry

import java.util.Optional
import settings.Batch

/**
 * Sets wallpapers: its preferences, the progress dialog shown meanwhile and the screen orientation
 * to give back to the activity once the set ends.
 */
class PackageRegistry(@JvmField val holder: Batch) {
    @JvmField
    var progressDialog: Any? = null

    @JvmField
    var pendingCallback: Optional<*> = Optional.empty<Any>()
}

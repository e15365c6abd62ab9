package wallpaperregistry

import java.util.Optional
import settings.Batch

/** Sets wallpapers: its preferences, the progress dialog shown meanwhile and the listener waiting for the result. */
class PackageRegistry(@JvmField val holder: Batch) {
    @JvmField
    var progressDialog: Any? = null

    @JvmField
    var pendingCallback: Optional<*> = Optional.empty<Any>()
}

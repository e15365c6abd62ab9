/*
 * Adapts the platform InputContentInfo to ContentInfoSource, and each getter passes straight
 * through to the wrapped object.
 */
package v0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import inputcontent.ContentInfoSource

/** ContentInfoSource over the platform InputContentInfo (API 25 and above). */
class ContentInfoApi25(uri: Uri?, description: ClipDescription?, linkUri: Uri?) : ContentInfoSource {
    /**
     * uri and description must be non-null, because !! throws NullPointerException before the
     * platform object is built.
     */
    val info = InputContentInfo(uri!!, description!!, linkUri)

    override fun getUri(): Uri? = info.contentUri

    override fun getDescription(): ClipDescription? = info.description

    override fun getThumbnailUri(): Uri? = info.linkUri

    override fun getNullValue(): Any? = info

    override fun close() = info.releasePermission()
}

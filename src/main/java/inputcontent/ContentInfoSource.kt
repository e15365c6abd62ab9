package inputcontent

import android.content.ClipDescription
import android.net.Uri

/** A content item committed by a keyboard: its URI, description and optional link. */
interface ContentInfoSource {
    fun getUri(): Uri?

    fun getDescription(): ClipDescription?

    fun getThumbnailUri(): Uri?

    /** The platform InputContentInfo, or null where there is none. */
    fun getNullValue(): Any?

    /** Gives up the read permission on the URI. */
    fun close()
}

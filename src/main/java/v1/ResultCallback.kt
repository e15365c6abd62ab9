package v1

import java.io.Serializable

/** Told the result code of a profile install, with its detail (a Throwable for failures). */
interface ResultCallback {
    fun onResult(i: Int, obj: Serializable?)
}

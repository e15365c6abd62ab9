/*
 * Cancels a holder's job when its root view leaves the window, then unregisters itself so this
 * runs only once.
 */
package app.holder

import android.view.View
import kotlinx.coroutines.Job

class HolderAttachListener(
    val job: Job,
    val holder: AppBindingHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        job.cancel()
        holder.binding!!.root.removeOnAttachStateChangeListener(this)
    }

}

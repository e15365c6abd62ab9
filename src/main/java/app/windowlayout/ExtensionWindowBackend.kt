/*
 * Shares one MulticastConsumer per Context among layout listeners, with a single lock guarding
 * three maps. The first listener for an Activity registers through the executor and keeps the
 * returned disposable. A first listener for any other context gets an empty WindowLayoutInfo at
 * once instead. Removing a listener drops its context mapping, and once the consumer's d is empty,
 * the whole entry for that context is torn down.
 */
package app.windowlayout

import android.app.Activity
import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import app.executor.CallbackExecutor
import app.jalrovik.MultiRoleHolder
import app.windowbackend.WindowBackend
import app.windowconsumer.LayoutConsumer
import app.windowsubscription.ConsumerDisposable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ExtensionWindowBackend(
    val component: WindowLayoutComponent,
    val executor: MultiRoleHolder
) : WindowBackend {

    val lock = ReentrantLock()

    /**
     * Keyed by Context equality, so listeners on the same Activity share one consumer.
     */
    val consumersByContext = mutableMapOf<Context, MulticastConsumer>()
    val contextByListener = mutableMapOf<LayoutConsumer, Context>()
    val disposableByConsumer = mutableMapOf<MulticastConsumer, ConsumerDisposable>()

    override fun addListener(context: Context, exe: CallbackExecutor, cs: LayoutConsumer) {
        lock.withLock {
            val cons = consumersByContext[context]

            if (cons != null) {
                cons.a(cs)
                contextByListener[cs] = context
                // The context already has a consumer, so no second registration is made.
                return
            }

            val newc = MulticastConsumer(context)
            consumersByContext[context] = newc
            contextByListener[cs] = context
            newc.a(cs)

            if (context is Activity)
                disposableByConsumer[newc] = executor.addWindowLayoutListener(
                    component,
                    WindowLayoutInfo::class, context, ConsumerFunctionAdapter(newc)
                )
            else
                newc.accept(WindowLayoutInfo(emptyList()))
        }
    }

    override fun removeListener(cs: LayoutConsumer) {
        lock.withLock {
            // An unknown or already-removed listener returns here unchanged, so calling remove
            // twice does nothing.
            val ctx = contextByListener[cs] ?: return
            val cons = consumersByContext[ctx] ?: return
            cons.c(cs)
            contextByListener.remove(cs)

            if (cons.d.isEmpty()) {
                consumersByContext.remove(ctx)
                // The disposable is taken out of the map before it is invoked, so a later removal
                // cannot invoke it again.
                disposableByConsumer.remove(cons)?.let {
                    it.method.invoke(it.target, it.value)
                }
                return
            }
        }
    }

}

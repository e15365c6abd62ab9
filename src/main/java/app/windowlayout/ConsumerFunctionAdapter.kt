/*
 * Lets a WindowLayoutInfo consumer be passed wherever a Kotlin function is expected.
 */
package app.windowlayout

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.core.util.Consumer

/** Lambda over java Consumer. */
class ConsumerFunctionAdapter(
    val f: Consumer<WindowLayoutInfo>
) : (WindowLayoutInfo) -> Unit {

    override fun invoke(p1: WindowLayoutInfo) = f.accept(p1)

}

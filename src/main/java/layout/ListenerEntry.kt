package layout

import android.app.Activity
import androidx.window.layout.WindowLayoutInfo
import java.util.function.Consumer

/** A window layout listener of one activity, with the last layout it was given. */
class ListenerEntry(@JvmField val activity: Activity, @JvmField val callback: Consumer<WindowLayoutInfo>) {
    @JvmField
    var lastValue: WindowLayoutInfo? = null
}

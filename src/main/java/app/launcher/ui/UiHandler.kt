/*
 * Binds a Handler to the given Looper; messages get only the default handling.
 */
package app.launcher.ui

import android.os.Handler
import android.os.Looper
import android.os.Message

public class UiHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}

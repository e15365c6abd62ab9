package layout

import java.util.concurrent.CopyOnWriteArrayList

/** Holds the window layout listeners that SharedResourceHolder (kind 22) notifies. */
class ThemeDialogListener {
    @JvmField
    val listeners = CopyOnWriteArrayList<ListenerEntry>()
}

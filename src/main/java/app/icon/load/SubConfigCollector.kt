package app.icon.load

import com.galnerel.edit.studio.MainActivity
import hg.j0_2

suspend fun SubConfigCollector(activity: MainActivity) {
    // Collects the wrapped iconConfigFlow into MainEmitter with kind 0, suspending meanwhile.
    j0_2.e(g3.o_2(activity.iconConfigFlow, 1)).collect(MainEmitter(activity, 0))
}

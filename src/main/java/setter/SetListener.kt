package setter

import android.app.Activity

/** Told when setting a wallpaper failed, with the activity that asked for it. */
fun interface SetListener {
    fun onSetError(activity: Activity)
}

package app.receiver

import android.os.Process
import android.os.UserHandle

/** The user of an app entry; an entry without one belongs to this process's user. */
object UserHandles {
    @JvmStatic fun of(user: UserHandle?): UserHandle = user ?: Process.myUserHandle()
}

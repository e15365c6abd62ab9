package items

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle
import com.galnerel.edit.studio.bean.IconConfig

/** One launchable app: its label, icon and launch intent, and whether the app picker has it ticked. */
class IconItem(
    @JvmField var title: String? = null,
    @JvmField var icon: Bitmap? = null,
    @JvmField var packageName: String? = null,
    @JvmField var userHandle: UserHandle? = null,
    @JvmField var intent: Intent? = null,
    @JvmField var componentName: ComponentName? = null
) {
    @JvmField var drawable: Drawable? = null
    @JvmField var selected = false
    /** The icon as the studio's current config draws it, and that config. */
    @JvmField var bitmap: Bitmap? = null
    @JvmField var iconConfig: IconConfig? = null
    /** The icon the icon-shape page shows when the item's activity no longer resolves. */
    @JvmField var defaultIcon: Bitmap? = null
    val label: String? get() = title
    /** What the picker's callers pass as the already ticked ids. */
    val key: ComponentName? get() = componentName

    companion object {
        /** Every app loaded so far; guarded by its own lock. */
        @JvmField val allItems = ArrayList<IconItem>()
        /** Publishes the app list to free style widgets while a launcher lives; null otherwise. */
        @JvmField var storeViewModel: app.store.viewmodel.StoreViewModel? = null
    }
}

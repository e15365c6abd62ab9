package emojiview

import android.text.Editable
import emoji.SpanBuilder

/**
 * The edit fields' editable factory: its texts take emoji spans. One instance is shared ([instance],
 * made under [lock]); [watcherClass] is DynamicLayout's change watcher when that class loads.
 */
class GlyphEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable = SpanBuilder(source)

    companion object {
        @Volatile
        @JvmField
        var instance: GlyphEditableFactory? = null
        @JvmField
        val lock = Any()
        @JvmField
        var watcherClass: Class<*>? = null
    }
}

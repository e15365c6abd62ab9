package emojiview

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches an edit field's text for emoji. No emoji font data is loaded in this build, so a change
 * leaves the text as typed.
 */
class GlyphTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}

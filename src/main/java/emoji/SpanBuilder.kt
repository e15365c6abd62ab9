package emoji

import android.text.SpannableStringBuilder

/** The editable text that emoji spans are set on. */
class SpanBuilder(text: CharSequence) : SpannableStringBuilder(text)

package emoji

/** Told of each emoji glyph found while a text is processed; the result is what processing gives back. */
interface SpanCallback {
    fun spliceSpan(text: CharSequence, start: Int, end: Int, span: GlyphInfo): Boolean

    fun getResult(): Any?
}

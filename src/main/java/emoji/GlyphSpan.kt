package emoji

/** Marks the range of text that one emoji glyph stands for. */
class GlyphSpan(@JvmField val glyph: GlyphInfo)

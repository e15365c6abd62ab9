package emoji

/** One emoji glyph found in a text: its flags (bit 4: the system font draws it, no span is set). */
class GlyphInfo(@JvmField val flags: Int)

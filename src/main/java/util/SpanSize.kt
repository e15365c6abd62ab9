package util

/** The cells a free-style style fills; the wide ones (mode 1 and 2) preview at half height. */
enum class SpanSize(@JvmField val mode: Int) { SPAN_2x2(0), SPAN_4x2(1), SPAN_4x1(2) }

package q2

import x6.Handle

/** A handle that stands for the inner one, opened through the given factory. */
class DelegatingHandle(val kind: Int, val factory: Any?, val inner: Handle) : Handle

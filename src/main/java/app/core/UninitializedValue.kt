package app.core

/** Marks a lazy value that is not made yet (SynchronizedLazy, UnsafeLazy). */
internal object UNINITIALIZED_VALUE

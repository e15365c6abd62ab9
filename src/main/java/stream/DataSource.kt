package stream

/** A source LruMemoryCache can be built on (its 256 KiB form); nothing is read from it through this type. */
interface DataSource

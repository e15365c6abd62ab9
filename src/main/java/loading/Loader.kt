package loading

/** Loads a result. */
interface Loader

/** What a Loader produced. */
interface LoadResult

package loadingconfig

/** Settings of one load. */
interface LoadConfig

package setter

/** Told the outcome of setting a wallpaper. */
interface SetListener

package launcher.blur;

/** A listener of a BlurManager (its BlurDrawables), refreshed when the wallpaper changes. */
public interface Themeable {
}

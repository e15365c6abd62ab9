package launcher.blur;

/** A view group with a BlurDrawable background, told when the blur's dark mode changes. */
public interface ThemeAware {
    void onDarkModeChanged(boolean dark);
}

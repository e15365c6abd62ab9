package clockwidget;

/** One clock style in the clock setting grid: its preview layout, theme key and selection. */
public class ThemeItem {
    public int layoutRes;
    public String themeKey;
    public boolean selected;
}

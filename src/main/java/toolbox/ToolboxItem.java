package toolbox;

/** One tool of the toolbox grids: its icon, the uri handed back when it is picked, and its title. */
public final class ToolboxItem {
    public final int iconRes;
    public final String uri;
    public final String title;

    public ToolboxItem(int iconRes, String uri, String title) {
        this.iconRes = iconRes;
        this.uri = uri;
        this.title = title;
    }
}

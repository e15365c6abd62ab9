package fb;

/** An app whose icon is being changed: its package and its name (the extras of the icon chooser). */
public class IconHolder {
    public String packageName;
    public String appName;
}

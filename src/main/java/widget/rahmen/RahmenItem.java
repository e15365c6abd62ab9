package widget.rahmen;

/**
 * Mutable holder set as a view tag; resourceName is read on click.
 */
public final class RahmenItem {
    public int resourceId;
    public String resourceName;
    public String imagePath;
}

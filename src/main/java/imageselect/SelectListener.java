package imageselect;

/** Told when an image of the selector is selected or deselected. */
public interface SelectListener {
    void onSelectChanged(boolean selected);
}

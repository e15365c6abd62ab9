package render;

/** Renders a widget's view; the widget bases implement it, and the tree calls none of its members. */
public interface ViewRenderer {
}

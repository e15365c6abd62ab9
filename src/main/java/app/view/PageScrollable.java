package app.view;

/** Told by a paged view which page it now shows (the scrubber marks that page's letters). */
public interface PageScrollable {
    void selectPage(int page);
}

package app.view;

/**
 * Contract for paged views: register a change listener and move straight to a page index.
 */
public interface PagedViewController {

    void setOnChangeListener(PageScrollable pageScrollable);

    void snapToPageImmediately(int pageIndex);
}

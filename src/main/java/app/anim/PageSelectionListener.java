/*
 * Callback pair: one for a page being selected by its index, one for a reset.
 */
package app.anim;

public interface PageSelectionListener {
    void onPageSelected(int i);
    void onReset();
}

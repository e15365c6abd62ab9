package androidx.customview.widget;

/** Told of a selected item, and of a reset. */
public interface d_2 {
    void onItemSelected(int index);

    void reset();
}

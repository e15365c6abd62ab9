package androidx.transition;

/**
 * The app's own value holder (filed under this package by the shrinker). As a photo-frame slot
 * (widget.rahmen, saved by the rahmen MultiRoleHolder): b is the widget id, c the frame's resource
 * name, d the list of stored file names. Other users keep a pair of values in c and d (a component
 * config and its provider; the LayoutInflater an AppGridAdapter inflates with).
 */
public final class n1_2 {
    public int b;
    public Object c;
    public Object d;
}

package androidx.appcompat.widget;

/**
 * The app's own value holder (filed under this package by the shrinker): what a composite
 * component is made of (a..d its modules, e and f its parts, g its provider).
 */
public final class b4_2 {
    public Object a, b, c, d, e, f, g;
}

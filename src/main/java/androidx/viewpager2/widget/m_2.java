package androidx.viewpager2.widget;

/**
 * The app's own holder filed under this package by the shrinker. Its four slots mean what the kind
 * gives them; kind 0 is the picker's connectivity monitor: a = application Context, b =
 * ConnectivityManager, c = the registered connectivity receiver (null while none), d = ArrayList of
 * the activities' listeners.
 */
public final class m_2 {
    public final int kind;
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public m_2(int kind) {
        this.kind = kind;
    }
}

package app.text;

public final class StringExtensions {
    /** The name without its last ".extension"; a name without a dot is returned as it is. */
    public static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}

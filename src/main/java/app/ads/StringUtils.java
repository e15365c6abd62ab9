package app.ads;

import java.util.Iterator;

/** String and offset helpers shared by many classes: messages ending in a value, paths, grid offsets. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The prefix followed by the value: concat(tag, "Received: ") gives "Received: " + tag. */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(Object value, String prefix) {
        return concat(value, prefix);
    }

    public static String concatInts(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }

    public static String withSuffix(String text, String suffix) {
        return text + suffix;
    }

    public static StringBuilder appendAll(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static StringBuilder builderOf(Object... parts) {
        return appendAll(new StringBuilder(), parts);
    }

    /** Appends the parts to the builder and returns its text. */
    public static String build(StringBuilder builder, Object... parts) {
        return appendAll(builder, parts).toString();
    }

    /** (a + b) * c + d, e.g. where a cell begins in a row of equal cells with gaps. */
    public static int linearOffset(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }

    /** The error for a collection that was to be empty but holds the iterator's next element. */
    public static IllegalArgumentException unexpectedElement(Iterator<?> iterator) {
        return new IllegalArgumentException("Unexpected element: " + iterator.next());
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return ignoreCase ? text.toString().toLowerCase().contains(part.toString().toLowerCase())
                : text.toString().contains(part);
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}

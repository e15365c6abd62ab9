/*
 * Builds a string fingerprint of a slice's structure by walking its items recursively. A nested
 * slice becomes "s{...}". An action becomes 'a', plus 'r' for the range subtype, followed by its
 * slice. Text becomes 't' and an image becomes 'i'. Ints, longs, bundles and inputs add nothing.
 * Two keys are equal when their fingerprints match, whatever their URIs, so slices of the same
 * shape share a key.
 */
package slice;

import android.net.Uri;

import androidx.slice.Slice;
import androidx.slice.SliceItem;

import java.util.Arrays;

// Structural fingerprint of a slice; only the fingerprint takes part in equality.
public final class SliceUriKey {
    public final String key;
    public final Uri uri;

    public SliceUriKey(Slice slice) {
        StringBuilder builder = new StringBuilder();
        appendSliceTree(slice, builder);
        key = builder.toString();
        uri = Uri.parse(slice.mUri);
    }

    public SliceUriKey(SliceItem item) {
        StringBuilder builder = new StringBuilder();
        appendItem(item, builder);
        key = builder.toString();
        if ("action".equals(item.mFormat) || "slice".equals(item.mFormat)) {
            // Only action and slice items carry a slice to read a URI from; every other format
            // leaves uri null.
            uri = Uri.parse(item.getSlice().mUri);
        } else {
            uri = null;
        }
    }

    public static void appendSliceTree(Slice slice, StringBuilder builder) {
        builder.append("s{");
        for (SliceItem item : Arrays.asList(slice.mItems)) {
            appendItem(item, builder);
        }
        builder.append("}");
    }

    public static void appendItem(SliceItem item, StringBuilder builder) {
        String type = item.mFormat;
        int hash = -1;
        // An unknown format keeps -1 and, like int, long, bundle and input, adds nothing to the
        // fingerprint.
        switch (type) {
            case "action": hash = 1; break;
            case "bundle": hash = 7; break;
            case "input": hash = 6; break;
            case "long": hash = 5; break;
            case "int": hash = 4; break;
            case "image": hash = 3; break;
            case "text": hash = 2; break;
            case "slice": hash = 0; break;
        }
        // Only slices, actions, text and images contribute to the fingerprint
        switch (hash) {
            case 0:
                appendSliceTree(item.getSlice(), builder);
                break;
            case 1:
                builder.append('a');
                if ("range".equals(item.mSubType)) {
                    builder.append('r');
                }
                // For example, a range action wrapping a slice with one text item appends
                // "ars{t}".
                appendSliceTree(item.getSlice(), builder);
                break;
            case 2:
                builder.append('t');
                break;
            case 3:
                builder.append('i');
                break;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SliceUriKey)) {
            return false;
        }
        // The uri is ignored, and hashCode uses the same key, so the two stay consistent.
        return key.equals(((SliceUriKey) other).key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}

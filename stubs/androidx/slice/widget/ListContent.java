// Stand-in for androidx.slice.widget.ListContent (slice-view, not served): the slice a view shows.
package androidx.slice.widget;

import androidx.slice.Slice;

public final class ListContent {
    public final Slice slice;

    public ListContent(Slice slice) {
        this.slice = slice;
    }
}

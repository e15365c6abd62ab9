/*
 * Span-size lookup for a GridLayoutManager. It gives every position one span whatever the mode, so
 * each item takes exactly one column.
 */
package toolbox.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int mode;

    public FixedSpanSizeLookup(int i) {
        this.mode = i;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}

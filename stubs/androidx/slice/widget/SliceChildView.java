// Stand-in for androidx.slice.widget.SliceChildView (slice-view, not served): the view that draws a
// slice's content, with its "last updated" line.
package androidx.slice.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class SliceChildView extends FrameLayout {
    public boolean showLastUpdated;
    public ListContent content;

    public SliceChildView(Context context) {
        super(context);
    }

    public void setShowLastUpdated(boolean show) {
        showLastUpdated = show;
    }

    public void setSliceContent(ListContent content) {
        this.content = content;
        invalidate();
    }
}

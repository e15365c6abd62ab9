// Stand-in for androidx.slice.widget.SliceView (androidx.slice:slice-view, not served): only the
// members the app reads, under the names it uses (A pressing, B in long press, c long-click listener,
// e metadata, b current view, a list content, d handler).
package androidx.slice.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

public class SliceView extends FrameLayout {
    public boolean A;
    public boolean B;
    public View.OnLongClickListener c;
    public e2.g_2 e;
    public SliceChildView b;
    public ListContent a;
    public final Handler d = new Handler(android.os.Looper.getMainLooper());

    public SliceView(Context context) {
        super(context);
        b = new SliceChildView(context);
        addView(b);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        c = listener;
    }
}

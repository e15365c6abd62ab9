package qe;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/** Base of the built-in widget views: a frame holding the widget's inflater and its title. */
public abstract class BaseWidgetView extends FrameLayout {
    public final LayoutInflater mInflater;

    public BaseWidgetView(Context context) {
        super(context);
        mInflater = LayoutInflater.from(context);
    }

    /** The widget's name, shown under it. */
    public abstract CharSequence getTitle();
}

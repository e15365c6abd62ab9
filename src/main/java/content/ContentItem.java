package content;

import android.content.Context;
import android.graphics.Point;

/** A piece of content shown in a preview; it knows its own size. */
public abstract class ContentItem {
    public final Context context;

    protected ContentItem(Context context) {
        this.context = context;
    }

    /** The content's size in pixels. */
    public abstract Point measureSize();
}

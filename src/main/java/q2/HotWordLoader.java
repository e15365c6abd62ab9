package q2;

import android.app.Activity;
import android.content.Context;

/** Shows the saved hot words (HotWord.txt) on a search page (DispatchRunnable kind 11). */
public final class HotWordLoader {
    public final Context context;
    public final Activity activity;

    public HotWordLoader(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
}

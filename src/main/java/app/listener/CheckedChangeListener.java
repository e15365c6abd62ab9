package app.listener;

import android.content.Context;

import com.example.search.view.RippleView;

import app.search.widget.SearchWidgetView;

/** A ripple end of the search bar widget (kind 4: its search field opens the launcher's search). */
public final class CheckedChangeListener implements RippleView.OnRippleCompleteListener {
    public final Context context;
    public final int kind;

    public CheckedChangeListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onComplete(RippleView rippleView, boolean isCancelled, float lastX, float lastY) {
        SearchWidgetView.startLauncherSearch(null, context);
    }
}

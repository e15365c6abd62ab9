package app.ripple;

import android.content.Context;

import com.example.search.view.RippleView;

import app.search.widget.SearchWidgetView;

/** A ripple end of the search bar widget (kind 8: its logo opens the launcher's search). */
public final class RippleCompleteDispatcher implements RippleView.OnRippleCompleteListener {
    public final int kind;
    public final SearchWidgetView view;
    public final Context context;

    public RippleCompleteDispatcher(int kind, SearchWidgetView view, Context context) {
        this.kind = kind;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onComplete(RippleView rippleView, boolean isCancelled, float lastX, float lastY) {
        SearchWidgetView.startLauncherSearch(view, context);
    }
}

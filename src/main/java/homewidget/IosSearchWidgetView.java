/*
 * Builds a full-size horizontal bar holding the system search icon and a white "Search" label, and
 * both lead to GoogleSearchWidgetView.startSearch. searchBar is also used by the Google-style
 * widget as its lower bar.
 */
package homewidget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

/** Search widget (iOS style): a search icon and label in a bar; a tap starts a search. */
public class IosSearchWidgetView extends LauncherKKWidgetHostView {
    public final ImageView iconView;
    public final TextView labelView;

    public IosSearchWidgetView(Context context) {
        super(context, null);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.ic_menu_search);
        // The label has its own click listener, so taps on it are handled there; the bar's
        // listener below only gets taps on the icon or empty space, and both start the same
        // search.
        labelView = searchBar(this, context);
        bar.addView(iconView);
        bar.addView(labelView);
        bar.setOnClickListener(v -> GoogleSearchWidgetView.startSearch(getContext()));
        addView(bar, new LayoutParams(-1, -1));
    }

    /** A bar labelled "Search" that starts a search when tapped. */
    static TextView searchBar(LauncherKKWidgetHostView owner, Context context) {
        TextView bar = new TextView(context);
        bar.setText("Search");
        bar.setTextColor(0xFFFFFFFF);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The context is read from the owning host view at tap time, not captured when the bar is
        // built.
        bar.setOnClickListener(v -> GoogleSearchWidgetView.startSearch(owner.getContext()));
        return bar;
    }

    @Override
    public String getTitle() {
        return "Search";
    }
}

/*
 * Handles clicks on the side buttons of the search widget's preset panel, which SearchWidgetView
 * wires with mode 1 on the left and mode 0 on the right. The mode is fixed at construction, and
 * the owner's context is only read when a click arrives.
 */
package app.search.widget;

import android.content.Context;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;

/**
 * Launcher trampoline: mode 0 opens all apps (right button),
 * any other mode starts the launcher search (left button).
 */
public final class LauncherAppsClickListener implements View.OnClickListener {
    public final SearchWidgetView owner;
    public final int mode;

    public LauncherAppsClickListener(SearchWidgetView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                Context context = owner.context;
                // The all-apps view opens only when the owner's context is a Launcher; otherwise a
                // mode 0 click does nothing.
                if (context instanceof Launcher) {
                    ((Launcher) context).showAllApps(true, true);
                }
            }
            default -> SearchWidgetView.startLauncherSearch(owner, owner.context);
        }
    }
}

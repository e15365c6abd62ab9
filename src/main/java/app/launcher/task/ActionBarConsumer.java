package app.launcher.task;

import android.app.Activity;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import wallpaperregistry.PackageRegistry;

/**
 * kind 0: gives the activity (second) back the screen orientation it had before the wallpaper
 * set began, and the registry (first) forgets it; kind 2: shows the bar's action view when the
 * set (second) holds the action, and hides it otherwise.
 */
public final class ActionBarConsumer implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionBarConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            int orientation = (Integer) value;
            if (((Activity) second).getRequestedOrientation() != orientation) {
                ((Activity) second).setRequestedOrientation(orientation);
            }
            ((PackageRegistry) first).pendingCallback = Optional.empty();
        } else {
            ((View) ((BottomActionBar) first).actionMap.get(value)).setVisibility(((Set) second).contains(value) ? View.VISIBLE : View.GONE);
        }
    }
}

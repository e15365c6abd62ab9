package app.launcher.task;

import android.app.Activity;
import android.view.View;

import com.android.wallpaper.widget.BottomActionBar;

import java.util.Set;
import java.util.function.Consumer;

import setter.SetListener;

/**
 * kind 0: tells a waiting SetListener (first is the PackageRegistry) that setting the wallpaper
 * failed in the activity (second); kind 2: shows the bar's action view when the set (second)
 * holds the action, and hides it otherwise.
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
            ((SetListener) value).onSetError((Activity) second);
        } else {
            ((View) ((BottomActionBar) first).actionMap.get(value)).setVisibility(((Set) second).contains(value) ? View.VISIBLE : View.GONE);
        }
    }
}

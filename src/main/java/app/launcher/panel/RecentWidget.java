/*
 * Loading and showing are split: refresh starts a background load that holds the widget only
 * weakly, addShortcut fills two lists capped at eight items each, and showItems joins them
 * (primary first) into a fresh list for the adapter and redraws the grid. Both lists stay empty
 * until a load runs.
 */
package app.launcher.panel;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The sidebar's recent apps widget: up to 8 + 8 shortcuts, loaded by RecentsLoadTask, shown in a 4-column grid. */
public class RecentWidget extends LinearLayout {
    /**
     * addShortcut uses this context's package manager to resolve each intent.
     */
    public final Context context;
    public final ArrayList<ShortcutItem> primaryItems = new ArrayList<>();
    /**
     * Filled only once primaryItems already holds eight items.
     */
    public final ArrayList<ShortcutItem> secondaryItems = new ArrayList<>();
    public final ShortcutAdapter adapter;

    public RecentWidget(Context context) {
        super(context);
        this.context = context;
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.widget_container);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter gets no items here; showItems assigns its list.
        adapter = new ShortcutAdapter(context, false);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refresh() {
        RecentsLoadTask task = new RecentsLoadTask();
        // The weak reference lets the widget be collected while the load is still running.
        task.owner = new WeakReference<>(this);
        task.execute();
    }

    /** Shows the loaded items; called on the main thread after the load. */
    public void showItems() {
        // A new list on each call means the adapter never shares either field. Items added
        // afterwards appear only after the next showItems.
        ArrayList<ShortcutItem> items = new ArrayList<>(primaryItems);
        items.addAll(secondaryItems);
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /** Adds the app the intent starts to the first list with room (8 each); returns the new count. */
    public static int addShortcut(RecentWidget widget, IconCache iconCache, Intent intent, int count) {
        ComponentName component = intent.resolveActivity(widget.context.getPackageManager());
        // An intent that no activity resolves adds nothing, and the count is returned unchanged.
        if (component == null) return count;
        ShortcutInfo info = new ShortcutInfo();
        // setFlags replaces any flags the caller set, and the caller's intent object itself is
        // changed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        info.intent = intent;
        iconCache.getTitleAndIcon(info, component);
        ShortcutItem item = new ShortcutItem(info, info.title, component.toString(), info.getIcon(iconCache));
        // There is no duplicate check. Example: with primary at 8 and secondary at 3, the item
        // goes to secondary and count 5 becomes 6. With both lists at 8, count stays 5.
        if (widget.primaryItems.size() < 8) widget.primaryItems.add(item);
        else if (widget.secondaryItems.size() < 8) widget.secondaryItems.add(item);
        else return count;
        return count + 1;
    }
}

/*
 * Opens a shortcut popup when an AppListAdapter row is long-pressed. The constructor sets the
 * kind: (adapter, position, AppViewHolder) gives kind 0, and (adapter, RemovableViewHolder,
 * position) gives kind 1. Each kind vibrates for 50 ms, measures the row's on-screen bounds into
 * the adapter's shared Rect, builds a ShortcutPopup anchored on the row, stores it in the adapter
 * and adds three entries: id 100 or 103, then 101 and 102. The position is the one captured at
 * bind time, and it indexes the adapter's list as it stands at the press.
 */
package recycler;

import com.welrovan.os14.launcher.R;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.datastore.preferences.protobuf.m0;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import java.util.List;

import menu.ShortcutPopup;
import app.shortcut.AppShortcut;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                AppListAdapter adapter = (AppListAdapter) this.adapter;
                List items = adapter.items;
                AppShortcut appInfo = (AppShortcut) items.get(position);

                // Kind 0 checks the shortcut first: a null entry, a missing intent or component,
                // or an excluded package leaves no popup and no vibration.
                if (appInfo != null) {
                    Intent shortcutIntent = appInfo.intent;
                    // No popup for shortcuts into these two launcher packages.
                    if (shortcutIntent != null && shortcutIntent.getComponent() != null
                            && !appInfo.intent.getComponent().getPackageName().equals("com.welrovan.os.launcher")
                            && !appInfo.intent.getComponent().getPackageName().equals("com.welrovan.os14.launcher")) {
                        adapter.vibrator.vibrate(50L);
                        SearchActivity activity = adapter.activity;
                        View itemView = ((AppViewHolder) this.holder).itemView;
                        AppShortcut item = (AppShortcut) adapter.items.get(position);
                        Rect visibleRect = adapter.visibleRect;
                        itemView.getGlobalVisibleRect(visibleRect);
                        ShortcutPopup popup = new ShortcutPopup(activity, visibleRect, itemView, new m0(13, adapter, item, activity, false));
                        adapter.popup = popup;
                        // Edit mode changes only the first entry's id, to 103; its icon and label
                        // stay those of the open entry.
                        if (adapter.editMode) {
                            popup.addItem(103, R.drawable.popup_open_icon, R.string.shortcut_open);
                        } else {
                            popup.addItem(100, R.drawable.popup_open_icon, R.string.shortcut_open);
                        }
                        adapter.popup.addItem(101, R.drawable.popup_rename_icon, R.string.shortcut_rename);
                        adapter.popup.addItem(102, R.drawable.popup_remove_icon, R.string.shortcut_remove);
                        adapter.popup.show();
                    }
                }

                // The press is consumed even when no popup was shown, so no click follows the long
                // press.
                return true;
            default:
                // Kind 1 skips the shortcut checks and always shows the popup for the row at
                // position.
                AppListAdapter listAdapter = (AppListAdapter) this.adapter;
                listAdapter.vibrator.vibrate(50L);
                SearchActivity host = listAdapter.activity;
                View anchor = ((RemovableViewHolder) this.holder).itemView;
                AppShortcut shortcut = (AppShortcut) listAdapter.items.get(position);
                Rect bounds = listAdapter.visibleRect;
                anchor.getGlobalVisibleRect(bounds);
                ShortcutPopup p = new ShortcutPopup(host, bounds, anchor, new m0(14, listAdapter, shortcut, host, false));
                listAdapter.popup = p;
                // Here edit mode changes both the id and the look: 103 with the done icon and
                // label, otherwise 100 with the open icon and the edit label.
                if (listAdapter.editMode) {
                    p.addItem(103, R.drawable.popup_done_icon, R.string.shortcut_done);
                } else {
                    p.addItem(100, R.drawable.popup_open_icon, R.string.shortcut_edit);
                }
                listAdapter.popup.addItem(101, R.drawable.popup_rename_icon, R.string.shortcut_rename);
                listAdapter.popup.addItem(102, R.drawable.popup_remove_icon, R.string.shortcut_remove);
                listAdapter.popup.show();
                return true;
        }

    }

    public ItemLongClickListener(AppListAdapter adapter, RemovableViewHolder holder, int position) {
        kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public ItemLongClickListener(AppListAdapter adapter, int position, AppViewHolder holder) {
        kind = 0;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}

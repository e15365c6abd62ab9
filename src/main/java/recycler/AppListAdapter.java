/*
 * Lists AppShortcut entries for the SearchActivity in one of two fixed layouts, picked by which
 * constructor is used. The activity-first constructor sets viewType 0 (icon and title rows); the
 * list-first one sets viewType 1 (an image button carrying the icon, plus a label). Binding wires
 * click listeners and, when long clicks are allowed, an ItemLongClickListener that reads the
 * adapter's items, vibrator, visibleRect, editMode and popup fields. The list is held by
 * reference, not copied.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.w3_2;
import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import java.util.ArrayList;

import menu.ShortcutPopup;
import app.shortcut.AppShortcut;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final SearchActivity activity;
    public final int viewType;
    public final Vibrator vibrator;
    /**
     * Filled in place on each long press with the row's on-screen bounds, then passed to the
     * ShortcutPopup.
     */
    public final Rect visibleRect;
    /**
     * The popup opened by the latest long press; ItemLongClickListener replaces it on each one.
     */
    public ShortcutPopup popup;
    public boolean editMode;

    public AppListAdapter (SearchActivity activity, ArrayList items, boolean edit) {
        viewType = 0;
        editMode = false;
        visibleRect = new Rect();
        this.activity = activity;
        this.items = items;
        // Fetched once per adapter and used by every long-click listener the adapter creates.
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // This overwrites the earlier false, so editMode always ends up equal to edit.
        editMode = edit;
    }

    public AppListAdapter(ArrayList items, SearchActivity activity, boolean edit) {
        viewType = 1;
        visibleRect = new Rect();
        editMode = false;
        this.items = items;
        this.activity = activity;
        vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        editMode = edit;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Mode 0 treats a null list as empty and reports zero rows.
                return items == null ? 0 : items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                final AppViewHolder item = (AppViewHolder)holder;
                AppShortcut appInfo = (AppShortcut)this.items.get(position);
                item.icon.setImageDrawable(appInfo.icon);
                item.title.setText(appInfo.label);
                item.itemView.setOnClickListener(new w3_2(7, this,appInfo));
                // Long clicks are wired only when the package name contains "model" or edit mode
                // is on; the listener keeps the position bound here.
                if (this.activity.getPackageName().contains("model") || editMode) {
                    item.itemView.setOnLongClickListener(new ItemLongClickListener(this,position,item));

                }
                break;
            default:
                RemovableViewHolder removableHolder = (RemovableViewHolder)holder;
                removableHolder.removeButton.setImageDrawable(((AppShortcut)this.items.get(position)).icon);
                removableHolder.label.setText(((AppShortcut)this.items.get(position)).label);
                ImageButton button = removableHolder.removeButton;
                final w3_2 clickListener = new w3_2(8,this,removableHolder);
                // In mode 1 the button, not the whole row, takes both the click and the long
                // click.
                button.setOnClickListener(clickListener);
                if (this.activity.getPackageName().contains("model") || editMode) {
                    button = removableHolder.removeButton;
                    final ItemLongClickListener longClickListener = new ItemLongClickListener(this, removableHolder, position);
                    button.setOnLongClickListener(longClickListener);

                }
        }

    }

    // The layout follows the adapter's own mode, not the requested view type.
    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                AppViewHolder appHolder = new AppViewHolder(LayoutInflater.from(this.activity).inflate(2131559102, parent, false));
                appHolder.icon = appHolder.itemView.findViewById(2131363721);
                appHolder.title = appHolder.itemView.findViewById(2131363722);
                return appHolder;
            default:
                RemovableViewHolder removableHolder = new RemovableViewHolder(LayoutInflater.from(this.activity).inflate(2131559120,parent,false));
                removableHolder.removeButton = removableHolder.itemView.findViewById(2131362918);
                removableHolder.label = removableHolder.itemView.findViewById(2131364406);
                return removableHolder;
        }

    }
}

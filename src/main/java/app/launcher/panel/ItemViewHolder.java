/*
 * Holds the icon and title views of one panel shortcut row; ShortcutAdapter.onCreateViewHolder
 * fills both fields after construction.
 */
package app.launcher.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView title;

    public ItemViewHolder(View item) {
        super(item);
    }
}

/*
 * Holds a row's label and image button, which AppListAdapter finds after inflation and uses to
 * show the icon.
 */
package recycler;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RemovableViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public ImageButton removeButton;

    public RemovableViewHolder(View itemView) {
        super(itemView);
    }
}

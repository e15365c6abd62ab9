/*
 * Holds a row's icon and label views; both are null until the creator of the holder assigns them.
 */
package recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView label;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}

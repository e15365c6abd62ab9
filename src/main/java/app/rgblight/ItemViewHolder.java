/*
 * Holds a row's container, icon, name and check views. It only stores references and leaves lookup
 * and binding to the code that creates it.
 */
package app.rgblight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView iconView;
    public TextView nameView;
    public ImageView checkView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

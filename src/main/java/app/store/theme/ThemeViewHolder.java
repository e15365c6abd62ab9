/*
 * Holds a row's icon, title and RelativeLayout container. The fields start null and are filled by
 * whoever creates the holder.
 */
package app.store.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public RelativeLayout container;
    public ThemeViewHolder(View view) {
        super(view);
    }
}

/*
 * View holder with thumbnail and title slots. The constructor leaves both null, so the code that
 * creates it must assign them.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView title;

    public ItemViewHolder(View view) {
        super(view);
    }
}

package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row with a check icon, a preview and a label; the adapter that makes it sets the views. */
public final class CheckableViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView preview;
    public TextView label;

    public CheckableViewHolder(View itemView) {
        super(itemView);
    }
}

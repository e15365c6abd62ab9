package effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the effect-section grid: a preview, its name, a check mark and the "edited" line. The
 * fields are assigned after construction.
 */
public final class EffectDetailViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public ImageView iconView;
    public TextView nameView;
    public ImageView checkView;
    public TextView subtitleView;

    public EffectDetailViewHolder(View itemView) {
        super(itemView);
    }
}

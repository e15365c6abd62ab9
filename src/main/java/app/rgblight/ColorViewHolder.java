/*
 * Holds the check mark, color image and click target views that ColorListAdapter looks up once and
 * binds per row.
 */
package app.rgblight;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkMark;
    public ImageView colorImage;
    public View clickTarget;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}

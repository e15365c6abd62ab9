/*
 * Holds a row's label, which HotWordAdapter looks up and gives a colored background after
 * inflation.
 */
package recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}

package card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the card manager list: the card's title and its check icon. */
public final class AppCardHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView checkIcon;

    public AppCardHolder(View itemView) {
        super(itemView);
    }
}

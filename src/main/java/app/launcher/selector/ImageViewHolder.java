package app.launcher.selector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A folder row of the image selector: cover, name, image count and the chosen mark. */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView leadingIcon, actionIcon;
    public TextView titleText, thumbnail;

    public ImageViewHolder(View view) {
        super(view);
    }
}

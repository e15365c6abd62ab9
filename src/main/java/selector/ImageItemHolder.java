package selector;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One picked image of the image selector's strip: the image, its check overlay and its delete button. */
public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View clickView;
    public View removeView;

    public ImageItemHolder(View view) {
        super(view);
    }
}

package content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** A picture at an address; its bitmap is kept once fetched, and its size is that bitmap's. */
public class ImageContentItem extends ContentItem {
    public final String imageUrl;
    public final RequestBuilder<Bitmap> placeholderRequest;
    public Bitmap cachedBitmap;

    public ImageContentItem(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
        this.placeholderRequest = Glide.with(context).asBitmap();
    }

    @Override
    public Point measureSize() {
        return cachedBitmap == null ? new Point(0, 0) : new Point(cachedBitmap.getWidth(), cachedBitmap.getHeight());
    }
}

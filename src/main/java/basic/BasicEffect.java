package basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.liveeffectlib.LiveEffectItem;

import effects.AbstractLightEffect;

/** Draws the item's first image stretched over the whole surface. */
public class BasicEffect extends AbstractLightEffect {
    public final Context context;
    public LiveEffectItem item;
    public Bitmap image;
    public final Rect bounds = new Rect();

    public BasicEffect(Context context) {
        this.context = context;
    }

    @Override
    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (image == null && item != null && item.filePaths != null && item.filePaths.length > 0) {
            image = BitmapFactory.decodeFile(item.filePaths[0]);
        }
        if (image != null) canvas.drawBitmap(image, null, bounds, null);
    }

    @Override
    public void recycle() {
        image = null;
    }
}

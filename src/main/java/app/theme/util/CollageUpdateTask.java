package app.theme.util;

import android.graphics.Bitmap;

/** Shows a built collage on the icon widget: kind 0 in its first small icon, kind 1 in its second. */
public final class CollageUpdateTask implements Runnable {
    public final IconViews views;
    public final Bitmap collage;
    public final int kind;

    public CollageUpdateTask(IconViews views, Bitmap collage, int kind) {
        this.views = views;
        this.collage = collage;
        this.kind = kind;
    }

    @Override
    public void run() {
        (kind == 0 ? views.primaryIcon : views.secondaryIcon).setImageBitmap(collage);
    }
}

package app.tiles;

import android.content.Context;
import android.util.DisplayMetrics;

/** Tile sizes for the crop view. */
public final class TaskQueue {
    private TaskQueue() {
    }

    /** 512 on screens over 2048 pixels on the long side, else 256. */
    public static int getTileSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) > 2048 ? 512 : 256;
    }
}

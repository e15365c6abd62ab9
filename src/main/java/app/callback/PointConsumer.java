package app.callback;

import android.graphics.Point;

/** Takes a measured size (x = width, y = height). */
public interface PointConsumer {
    void accept(Point size);
}

/*
 * Callback type that receives a Rect of insets through setInsets.
 */
package launcher.blur;

import android.graphics.Rect;

public interface InsetsListener {
    void setInsets(Rect rect);
}

/*
 * Feeds every touch event on its view to the given ScaleGestureDetector.
 */
package app.icon.load;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.galnerel.edit.studio.MainActivity;

public final class ScaleTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector detector;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int flags = MainActivity.stableFlags;
        ScaleGestureDetector detector = this.detector;
        detector.onTouchEvent(event);

        // Returning true marks each event as handled, so the view's own click and long-click
        // handling never sees them.
        return true;
    }

    public ScaleTouchListener(ScaleGestureDetector detector) {
        this.detector = detector;
    }
}

/*
 * Passes every scroll-offset change of a nested scroll view, after the base class has handled it,
 * to at most one listener set through setScrollViewListener.
 */
package com.example.search.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A NestedScrollView that reports its scroll changes to a listener. */
public class ObservableNestedScrollView extends NestedScrollView {
    public ScrollViewListener scrollViewListener;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
    }

    public interface ScrollViewListener {
        /**
         * The default body does nothing, so an implementer may leave it out; the view passes
         * itself, then the new and the old x and y offsets.
         */
        default void onScrollChanged(ObservableNestedScrollView view, int x, int y, int oldX, int oldY) {
        }
    }
}

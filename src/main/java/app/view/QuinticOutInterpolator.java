package app.view;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import com.welrovan.select.view.PagedView;

public final class QuinticOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(final float input) {
        // Reading this field makes sure PagedView is initialized.
        Rect rect = PagedView.sTmpRect;
        float f = input - 1.0f;
        // (t − 1)^5 + 1 rises fast and eases into 1. It gives 0 at t = 0, 1 at t = 1, and 0.96875
        // at t = 0.5.
        return f * f * f * f * f + 1;
    }
}

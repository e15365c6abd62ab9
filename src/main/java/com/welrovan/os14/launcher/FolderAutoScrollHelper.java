/*
 * Auto-scrolls a ScrollView vertically when a touch or drag sits near its edges. AutoScrollHelper
 * computes the distances, and this class passes them straight to scrollBy.
 */
package com.welrovan.os14.launcher;

import android.widget.ScrollView;

import androidx.core.widget.AutoScrollHelper;

public final class FolderAutoScrollHelper extends AutoScrollHelper {
    private final ScrollView mTarget;

    public FolderAutoScrollHelper(ScrollView target) {
        super(target);
        mTarget = target;
        // With zero delay and zero ramps, scrolling starts at once at full speed, capped at 1500
        // pixels per second on both axes.
        setActivationDelay(0);
        setEdgeType(EDGE_TYPE_INSIDE_EXTEND);
        setExclusive(true);
        setMaximumVelocity(1500.0F, 1500.0F);
        setRampDownDuration(0);
        setRampUpDuration(0);
    }

    @Override // androidx.core.widget.AutoScrollHelper
    public final boolean canTargetScrollHorizontally(int direction) {
        // Horizontal scrolling is always refused, so only vertical distances are ever applied.
        return false;
    }

    @Override // androidx.core.widget.AutoScrollHelper
    public final boolean canTargetScrollVertically(int direction) {
        return mTarget.canScrollVertically(direction);
    }

    @Override // androidx.core.widget.AutoScrollHelper
    public final void scrollTargetBy(int deltaX, int deltaY) {
        mTarget.scrollBy(deltaX, deltaY);
    }
}

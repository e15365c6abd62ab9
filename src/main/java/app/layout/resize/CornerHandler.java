/*
 * Corner drag that keeps the rectangle at the given aspect: it decides from the dragged shape
 * which of its two edges follows the finger, moves that edge, and re-fits the other through
 * applyScale. If the re-fitted edge then leaves the bounds, it is pulled in through overflow and
 * the leading edge is re-fitted instead.
 */
package app.layout.resize;

import android.graphics.Rect;

import app.core2.MultiRoleHolder;
import app.layout.base.ResourceHolder;
import app.layout.edge.RectLayoutCallback;

public final class CornerHandler extends ResourceHolder {
    public CornerHandler(RectLayoutCallback primaryEdge, RectLayoutCallback secondaryEdge) {
        super(primaryEdge, secondaryEdge);
    }

    @Override
    public final void applyRect(Rect rect, float relX, float relY, float aspect,
                                float viewOffsetY) {
        // The corner's own two edges take the touch coordinates and the rest keep their values,
        // giving the shape the drag would produce.
        float left = secondary == RectLayoutCallback.LEFT ? relX : RectLayoutCallback.LEFT.value;
        float top = primary == RectLayoutCallback.TOP ? relY : RectLayoutCallback.TOP.value;
        float right = secondary == RectLayoutCallback.RIGHT ? relX : RectLayoutCallback.RIGHT.value;
        float bottom = primary == RectLayoutCallback.BOTTOM ? relY : RectLayoutCallback.BOTTOM.value;

        // Width over height of that shape: left 0, right 300, top 0, bottom 200 gives 1.5, so with
        // aspect 1 the secondary LEFT/RIGHT edge leads. When top equals bottom the float division
        // gives infinity, or NaN, which takes the else branch.
        float slope = (right - left) / (bottom - top);

        MultiRoleHolder holder = (MultiRoleHolder) this.holder;
        if (slope > aspect) {
            holder.payload = secondary;
            holder.extra = primary;
        } else {
            holder.payload = primary;
            holder.extra = secondary;
        }

        RectLayoutCallback edgeA = (RectLayoutCallback) holder.payload;
        RectLayoutCallback edgeB = (RectLayoutCallback) holder.extra;

        // The edge's applyRect takes viewOffsetY before aspect, the reverse of this method's own
        // parameter order.
        edgeA.applyRect(rect, relX, relY, viewOffsetY, aspect);
        edgeB.applyScale(aspect);

        if (edgeB.exceedsBounds(rect, viewOffsetY)) {
            edgeB.overflow(rect);
            edgeA.applyScale(aspect);
        }
    }
}

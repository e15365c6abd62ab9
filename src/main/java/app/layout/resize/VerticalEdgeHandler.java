/*
 * Handler for dragging the TOP or BOTTOM edge: the edge follows the touch, then LEFT and RIGHT
 * move equally so that width equals height × aspect around the same horizontal centre. If a
 * horizontal edge then leaves the bounds and cannot move, the opposite edge is set from its
 * overflow and the dragged side is re-fitted through applyScale.
 */
package app.layout.resize;

import android.graphics.Rect;

import app.layout.base.ResourceHolder;
import app.layout.edge.RectLayoutCallback;

public final class VerticalEdgeHandler extends ResourceHolder {

    public final RectLayoutCallback side;

    public VerticalEdgeHandler(RectLayoutCallback side) {
        super(side, null);
        this.side = side;
    }

    @Override
    public final void applyRect(Rect rect, float relX, float relY, float aspect, float viewOffsetY) {
        side.applyRect(rect, relX, relY, viewOffsetY, aspect);

        float width = (float) RectLayoutCallback.RIGHT.value - (float) RectLayoutCallback.LEFT.value;
        // Target width: TOP 0, BOTTOM 200 and aspect 1.5 give 300; from a width of 240 the
        // displacement is 30, so LEFT moves left 30 and RIGHT moves right 30.
        float height = ((float) RectLayoutCallback.BOTTOM.value - (float) RectLayoutCallback.TOP.value) * aspect;
        float displacement = (height - width) / 2f;
        RectLayoutCallback.LEFT.value -= displacement;
        RectLayoutCallback.RIGHT.value += displacement;

        // Both horizontal edges are checked separately, each corrected only when isMovable reports
        // that it cannot move.
        if ((RectLayoutCallback.LEFT.exceedsBounds(rect, viewOffsetY)) && (!side.isMovable(RectLayoutCallback.LEFT, rect, aspect))) {
            RectLayoutCallback.RIGHT.setValue(-RectLayoutCallback.LEFT.overflow(rect));
            side.applyScale(aspect);
        } 
        if ((RectLayoutCallback.RIGHT.exceedsBounds(rect, viewOffsetY)) && (!side.isMovable(RectLayoutCallback.RIGHT, rect, aspect))) {
            RectLayoutCallback.LEFT.setValue(-RectLayoutCallback.RIGHT.overflow(rect));
            side.applyScale(aspect);
        }
    }
}

/*
 * Handler for dragging the LEFT or RIGHT edge: the edge follows the touch, then TOP and BOTTOM
 * move equally so that height equals width / aspect around the same vertical centre. If a vertical
 * edge then leaves the bounds and cannot move, the opposite edge is set from its overflow and the
 * dragged side is re-fitted through applyScale.
 */
package app.layout.resize;

import android.graphics.Rect;

import app.layout.base.ResourceHolder;
import app.layout.edge.RectLayoutCallback;

public final class HorizontalEdgeHandler extends ResourceHolder {

    public final RectLayoutCallback side;

    public HorizontalEdgeHandler(RectLayoutCallback side) {
        super(null, side);
        this.side = side;
    }

    @Override
    public final void applyRect(Rect rect, float relX, float relY, float aspect, float viewOffsetY) {
        side.applyRect(rect, relX, relY, viewOffsetY, aspect);

        float width = (float) RectLayoutCallback.RIGHT.value - (float) RectLayoutCallback.LEFT.value;
        float height = (float) RectLayoutCallback.BOTTOM.value - (float) RectLayoutCallback.TOP.value;
        // Example: a width of 400 at aspect 2 wants a height of 200; from a height of 150 the
        // displacement is 25, so TOP moves up 25 and BOTTOM down 25.
        float displacement = (width / aspect - height) / 2f;
        RectLayoutCallback.TOP.value -= displacement;
        RectLayoutCallback.BOTTOM.value += displacement;

        // Both vertical edges are checked separately, not with else-if, and each is corrected only
        // when isMovable reports that it cannot move.
        if ((RectLayoutCallback.TOP.exceedsBounds(rect, viewOffsetY)) && (!side.isMovable(RectLayoutCallback.TOP, rect, aspect))) {
            RectLayoutCallback.BOTTOM.setValue(-RectLayoutCallback.TOP.overflow(rect));
            side.applyScale(aspect);
        }
        if ((RectLayoutCallback.BOTTOM.exceedsBounds(rect, viewOffsetY)) && (!side.isMovable(RectLayoutCallback.BOTTOM, rect, aspect))) {
            RectLayoutCallback.TOP.setValue(-RectLayoutCallback.BOTTOM.overflow(rect));
            side.applyScale(aspect);
        }
    }
}

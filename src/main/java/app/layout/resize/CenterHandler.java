/*
 * Drag handler for the middle of the rectangle: it moves the four shared edges by the touch
 * point's offset from the current centre, then pulls back any edge that crossed the bounds. The
 * edges are static RectLayoutCallback constants, so this handler reads and writes the same state
 * as every other handler. The aspect argument is ignored.
 */
package app.layout.resize;

import android.graphics.Rect;

import app.layout.base.ResourceHolder;
import app.layout.edge.RectLayoutCallback;

public final class CenterHandler extends ResourceHolder {
    public CenterHandler(RectLayoutCallback primaryEdge, RectLayoutCallback secondaryEdge) {
        super(primaryEdge, secondaryEdge);
    }

    @Override
    public final void applyRect(Rect rect, float relX, float relY, float aspect,
                                float viewOffsetY) {
        applyLayout(relX, relY, rect, viewOffsetY);
    }

    @Override
    public final void applyLayout(float relX, float relY, Rect rect, float viewOffsetY) {
        float dx = (float) RectLayoutCallback.LEFT.value;
        float dy = (float) RectLayoutCallback.TOP.value;
        float dx2 = (float) RectLayoutCallback.RIGHT.value;
        float dy2 = (float) RectLayoutCallback.BOTTOM.value;

        // Example: LEFT 100 and RIGHT 300 give a centre of 200; a touch at relX 250 then makes
        // halfW 50.
        float mw = (dx + dx2) / 2f;
        float mh = (dy + dy2) / 2f;

        // Offset of the touch point from the current centre, applied to every edge.
        float halfW = relX - mw;
        float halfH = relY - mh;

        RectLayoutCallback.LEFT.setValue(halfW);
        RectLayoutCallback.TOP.setValue(halfH);
        RectLayoutCallback.RIGHT.setValue(halfW);
        RectLayoutCallback.BOTTOM.setValue(halfH);

        // An edge that left the bounds drags its opposite edge back by the same amount.
        if (RectLayoutCallback.LEFT.exceedsBounds(rect, viewOffsetY))
            RectLayoutCallback.RIGHT.setValue(RectLayoutCallback.LEFT.overflow(rect));
        else if (RectLayoutCallback.RIGHT.exceedsBounds(rect, viewOffsetY))
            RectLayoutCallback.LEFT.setValue(RectLayoutCallback.RIGHT.overflow(rect));

        // Each axis uses else-if, so only one edge per axis is corrected, LEFT before RIGHT and
        // TOP before BOTTOM; the two axes are handled independently.
        if (RectLayoutCallback.TOP.exceedsBounds(rect, viewOffsetY))
            RectLayoutCallback.BOTTOM.setValue(RectLayoutCallback.TOP.overflow(rect));
        else if (RectLayoutCallback.BOTTOM.exceedsBounds(rect, viewOffsetY))
            RectLayoutCallback.TOP.setValue(RectLayoutCallback.BOTTOM.overflow(rect));
    }
}

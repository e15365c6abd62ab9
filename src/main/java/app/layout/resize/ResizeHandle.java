/*
 * Maps each of the nine touch handles to a single handler instance created with the enum: corners
 * and edges bind the edges they move, and CENTER moves all four.
 */
package app.layout.resize;

import app.layout.base.ResourceHolder;
import app.layout.edge.RectLayoutCallback;

public enum ResizeHandle {

    /**
     * Corners pass the vertical edge as primary and the horizontal one as secondary, the roles
     * CornerHandler relies on when it compares them with TOP/BOTTOM and LEFT/RIGHT.
     */
    TOP_LEFT     (new CornerHandler(RectLayoutCallback.TOP, RectLayoutCallback.LEFT)),
    TOP_RIGHT    (new CornerHandler(RectLayoutCallback.TOP, RectLayoutCallback.RIGHT)),
    BOTTOM_LEFT  (new CornerHandler(RectLayoutCallback.BOTTOM, RectLayoutCallback.LEFT)),
    BOTTOM_RIGHT (new CornerHandler(RectLayoutCallback.BOTTOM, RectLayoutCallback.RIGHT)),

    LEFT  (new HorizontalEdgeHandler(RectLayoutCallback.LEFT)),
    TOP   (new VerticalEdgeHandler(RectLayoutCallback.TOP)),

    RIGHT  (new HorizontalEdgeHandler(RectLayoutCallback.RIGHT)),
    BOTTOM (new VerticalEdgeHandler(RectLayoutCallback.BOTTOM)),

    CENTER (new CenterHandler(null, null));

    public final ResourceHolder handler;

    private ResizeHandle(ResourceHolder handler) {
        this.handler = handler;
    }

}

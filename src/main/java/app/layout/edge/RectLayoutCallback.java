package app.layout.edge;

import android.graphics.Rect;

/**
 * The four edges of the crop rectangle that the resize handlers move; each keeps its coordinate in
 * value (x for LEFT and RIGHT, y for TOP and BOTTOM).
 */
public enum RectLayoutCallback {
    LEFT, TOP, RIGHT, BOTTOM;

    /** The rectangle never gets narrower or shorter than this. */
    static final float MIN_LENGTH = 40f;

    public float value;

    /** Moves the edge by the given distance. */
    public void setValue(float distance) {
        value += distance;
    }

    /** Moves the edge to the touch point, snapping to the bounds within snapRadius and keeping the minimum size. */
    public void applyRect(Rect bounds, float x, float y, float snapRadius, float aspect) {
        switch (this) {
            case LEFT:
                value = x - bounds.left < snapRadius ? bounds.left
                        : Math.min(x, Math.min(RIGHT.value - MIN_LENGTH, RIGHT.value - MIN_LENGTH * aspect));
                break;
            case TOP:
                value = y - bounds.top < snapRadius ? bounds.top
                        : Math.min(y, Math.min(BOTTOM.value - MIN_LENGTH, BOTTOM.value - MIN_LENGTH / aspect));
                break;
            case RIGHT:
                value = bounds.right - x < snapRadius ? bounds.right
                        : Math.max(x, Math.max(LEFT.value + MIN_LENGTH, LEFT.value + MIN_LENGTH * aspect));
                break;
            default:
                value = bounds.bottom - y < snapRadius ? bounds.bottom
                        : Math.max(y, Math.max(TOP.value + MIN_LENGTH, TOP.value + MIN_LENGTH / aspect));
        }
    }

    /** Places the edge so that the rectangle has the given width / height ratio. */
    public void applyScale(float aspect) {
        value = scaled(this, LEFT.value, TOP.value, RIGHT.value, BOTTOM.value, aspect);
    }

    private static float scaled(RectLayoutCallback e, float l, float t, float r, float b, float aspect) {
        switch (e) {
            case LEFT: return r - (b - t) * aspect;
            case TOP: return b - (r - l) / aspect;
            case RIGHT: return l + (b - t) * aspect;
            default: return t + (r - l) / aspect;
        }
    }

    /** Whether the edge is closer to (or beyond) its side of the bounds than margin. */
    public boolean exceedsBounds(Rect bounds, float margin) {
        switch (this) {
            case LEFT: return value - bounds.left < margin;
            case TOP: return value - bounds.top < margin;
            case RIGHT: return bounds.right - value < margin;
            default: return bounds.bottom - value < margin;
        }
    }

    private float side(Rect bounds) {
        switch (this) {
            case LEFT: return bounds.left;
            case TOP: return bounds.top;
            case RIGHT: return bounds.right;
            default: return bounds.bottom;
        }
    }

    /** Puts the edge on its side of the bounds and returns how far it moved. */
    public float overflow(Rect bounds) {
        float old = value;
        value = side(bounds);
        return value - old;
    }

    /**
     * Whether snapping the other edge to the bounds, with the opposite edge moved by the same
     * distance and this edge rescaled to the ratio, would put the rectangle out of the bounds.
     */
    public boolean isMovable(RectLayoutCallback other, Rect bounds, float aspect) {
        float offset = other.side(bounds) - other.value;
        float l = LEFT.value, t = TOP.value, r = RIGHT.value, b = BOTTOM.value;
        switch (other) {
            case LEFT: l = bounds.left; r -= offset; break;
            case TOP: t = bounds.top; b -= offset; break;
            case RIGHT: r = bounds.right; l -= offset; break;
            default: b = bounds.bottom; t -= offset;
        }
        if (other == this || other.ordinal() % 2 == ordinal() % 2) {
            return true;
        }
        float v = scaled(this, l, t, r, b, aspect);
        switch (this) {
            case LEFT: l = v; break;
            case TOP: t = v; break;
            case RIGHT: r = v; break;
            default: b = v;
        }
        return t < bounds.top || l < bounds.left || b > bounds.bottom || r > bounds.right;
    }
}

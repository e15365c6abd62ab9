package app.adaptive;

/** How an icon sits in its square: its content's scale and insets, the shape it is cut to, and its edge. */
public final class ShapeParams {
    public float scale;
    public float insetX;
    public float insetY;
    public final AdaptiveIconShape shape;
    /** 1 when the content reaches the bitmap's border (a full-bleed icon), else 0. */
    public final int edge;
    public int extraPadding;
    public float scaleFactor = 1.0f;

    public ShapeParams(float scale, float insetX, float insetY, AdaptiveIconShape shape, int edge) {
        this.scale = scale;
        this.insetX = insetX;
        this.insetY = insetY;
        this.shape = shape;
        this.edge = edge;
    }
}

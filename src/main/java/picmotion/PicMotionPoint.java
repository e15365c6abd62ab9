package picmotion;

/** A motion arrow on the picture (fractions of its size); fixed points anchor it. */
public class PicMotionPoint {
    public boolean isFixedPoint;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
}

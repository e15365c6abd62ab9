/*
 * Holds the per-bar vertical scale factors, indexed by bar, that draw reads.
 */
package app.drawable;

public final class BarScaleDrawable extends AnimatedBarsDrawable {
    public float[] scales;
}

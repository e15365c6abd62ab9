/*
 * Carries one burst's effect duration, start delay in seconds and screen position.
 */
package app.toolbox;

public final class FireworkSpec {
    public int duration;
    public float delay;
    public int[] position;

    public FireworkSpec() {
    }
}

package state;

/** The last touch point of a drag and whether one is going on. */
public class PointState {
    public float x;
    public float y;
    public boolean down;

    public void set(float x, float y, boolean down) {
        this.x = x;
        this.y = y;
        this.down = down;
    }
}

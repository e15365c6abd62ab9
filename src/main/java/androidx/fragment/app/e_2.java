package androidx.fragment.app;

/**
 * The app's merged runnable (filed under this package by the shrinker), shaped like n_2: mode picks
 * the job, the three objects are what that job works on. The modes come in with the parts that post
 * them (1: wallpaper bitmap crop, 2: task dispatch, 18: flip widget weather, 23: music widget weather).
 */
public final class e_2 implements Runnable {
    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    public e_2(Object first, int mode, Object second, Object third) {
        this.first = first;
        this.mode = mode;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("e_2 mode " + mode);
    }
}

package app.launcher.ui;

/** Carries the overlay whose purchase results a billing listener hands on. */
public final class RewardRunnable {
    public final Object target;

    public RewardRunnable(Object target) {
        this.target = target;
    }
}

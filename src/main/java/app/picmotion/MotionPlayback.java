package app.picmotion;

/** The picture-motion player's controls: the progress bar and the player whose time it shows. */
public final class MotionPlayback {
    public Bar progressBar;
    public Player player;

    /** The progress bar; its state is 1 while the motion plays. */
    public interface Bar {
        int getState();

        void setProgress(long time);
    }

    public interface Player {
        long getCurrentRealTime();
    }
}

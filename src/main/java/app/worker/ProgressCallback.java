package app.worker;

/** Hears the progress of a video export (0..1); the last value stays readable. */
public class ProgressCallback {
    public double progress;

    public void onProgress(double progress) {
        this.progress = progress;
    }
}

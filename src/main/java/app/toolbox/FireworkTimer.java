/*
 * A repeating task: each run calls launchBurst and reposts itself after interval milliseconds on
 * the renderer's current handler, until pause removes it.
 */
package app.toolbox;

public final class FireworkTimer implements Runnable {
    public final long interval;
    public final FireworkRenderer renderer;

    public FireworkTimer(FireworkRenderer fireworkRenderer, long interval) {
        this.renderer = fireworkRenderer;
        this.interval = interval;
    }

    @Override
    public final void run() {
        this.renderer.launchBurst();
        this.renderer.handler.postDelayed(this, this.interval);
    }
}

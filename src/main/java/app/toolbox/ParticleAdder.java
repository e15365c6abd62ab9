/*
 * A delayed task that moves one prepared ActiveFirework into the renderer's live list. If a
 * wallpaper engine is attached and paused, the firework is not added.
 */
package app.toolbox;

public final class ParticleAdder implements Runnable {
    public final ActiveFirework particle;
    public final FireworkRenderer renderer;
    public final boolean isLoggable;

    public ParticleAdder(FireworkRenderer fireworkRenderer, ActiveFirework activeFirework, boolean loggable) {
        this.renderer = fireworkRenderer;
        this.particle = activeFirework;
        this.isLoggable = loggable;
    }

    @Override
    public final void run() {
        if (this.renderer.wallpaperEngine == null || !this.renderer.wallpaperEngine.paused) {
            this.renderer.particles.add(this.particle);
            if (this.isLoggable) {
                this.renderer.particles.size();
                this.particle.textures.size();
            }
        }
    }
}

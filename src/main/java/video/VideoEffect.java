/*
 * Plays a video through a MediaPlayer that renders straight onto the effect's surface, so draw
 * paints nothing. loadVideo builds the player and prepares it asynchronously once a path and a
 * surface holder both exist. The prepared callback applies the speed and starts playback unless
 * the effect was paused in the meantime. onResume and onPause share the paused and prepared flags,
 * so start and pause only reach a prepared player. Surface destruction and recycle release the
 * player, which lets the next loadVideo build a new one.
 */
package video;

import android.content.Context;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import effects.AbstractLightEffect;

/**
 * Plays the video (videoPath) straight onto the wallpaper surface with a looping MediaPlayer at the
 * given speed; the engine draws nothing else while it runs. Paused with the wallpaper.
 */
public class VideoEffect extends AbstractLightEffect {
    public boolean prepared;
    public float speed;
    public Context context;
    public String videoPath;
    public int videoType;
    public boolean loop = true;
    public MediaPlayer player;
    private boolean paused;

    /** Opens the video on the surface once both are there. */
    public void loadVideo() {
        // The player != null check stops a repeat call from building a second player. With no path
        // or holder yet, the call does nothing, so init or onResume can try again later.
        if (videoPath == null || surfaceHolder == null || player != null) return;
        try {
            player = new MediaPlayer();
            player.setDataSource(videoPath);
            player.setSurface(surfaceHolder.getSurface());
            player.setLooping(loop);
            player.setVolume(0f, 0f);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(speed));
                // paused is read here because onPause can run while preparation is still pending;
                // starting then would play behind a paused wallpaper.
                if (!paused) mp.start();
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure anywhere in setup releases the half-built player and clears the field, so
            // a later loadVideo can retry.
            releasePlayer();
        }
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        super.setSurfaceHolder(holder);
    }

    @Override
    public void init() {
        loadVideo();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void onResume() {
        paused = false;
        // A released player, or one never built, is rebuilt here. A player that is still preparing
        // is left to its callback, which checks paused.
        if (player == null) loadVideo();
        else if (prepared) player.start();
    }

    @Override
    public void onPause() {
        paused = true;
        if (player != null && prepared) player.pause();
    }

    @Override
    public void onSurfaceDestroyed() {
        releasePlayer();
    }

    void releasePlayer() {
        if (player != null) player.release();
        player = null;
        // Clearing prepared keeps onResume and onPause from calling start or pause after the
        // player is gone.
        prepared = false;
    }

    @Override
    public void recycle() {
        releasePlayer();
        context = null;
    }
}

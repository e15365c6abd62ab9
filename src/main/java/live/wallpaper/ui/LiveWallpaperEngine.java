/*
 * Runs a live wallpaper as a stack of effect layers built from saved preferences, each held in an
 * EffectFactory whose effect gets the surface, size, visibility, touch and frame callbacks in list
 * order. reloadEffects builds the list and the surface callbacks start a render thread, which
 * loops in run, waiting on lock until frameRequested is set and then calling drawFrame until
 * pauseRendering clears the flag or the surface goes away. drawFrame and reloadEffects lock the
 * canvas inside synchronized(holder), the same monitor onSurfaceDestroyed takes to wait for a
 * frame to finish. A video layer switches the engine to video mode, where it stops drawing and the
 * video effect is handed the surface holder instead. A static count of live engines keeps
 * LiveWallpaperServices.running true until the last one is destroyed.
 */
package live.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.liveeffectlib.BackgroundItem;
import com.liveeffectlib.LiveEffectItem;
import com.liveeffectlib.bezierclock.BezierClockItem;
import com.liveeffectlib.blooba.WaterDropItem;
import com.liveeffectlib.finger.FingerItem;
import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.gif.GifItem;
import com.liveeffectlib.newtoncradle.NewtonCradleItem;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.picmotion.PicMotionItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightItem;
import com.liveeffectlib.video.VideoItem;
import com.liveeffectlib.wallpaper.LiveWallpaperServices;

import app.launcher.task.ConfigInit;
import app.receiver.DispatchReceiver;
import app.theme.util.LiveEffectHelper;
import effects.EffectFactory;
import effects.EffectGroup;
import livewallpaper.LiveWallpaperController;

import java.util.ArrayList;

public final class LiveWallpaperEngine extends WallpaperService.Engine implements Runnable {

    public final LiveWallpaperServices service;
    /**
     * Layers in draw order, so later layers paint over earlier ones on the same canvas; null
     * before the first successful reloadEffects and after releaseEffects, which is why every loop
     * checks it first.
     */
    public ArrayList<EffectFactory> effects;
    /**
     * Wall-clock milliseconds at the end of the previous drawFrame; 0 means no frame has run yet,
     * so the first frame neither sleeps nor updates frameDelta.
     */
    public long lastFrameTime;
    /**
     * Seconds between the last two frames, copied into each effect's deltaTime before it draws; 40
     * ms between frames gives 0.04.
     */
    public float frameDelta;

    /**
     * Surface size from onSurfaceChanged; drawFrame skips all layers while either side is still 0.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Written in reloadEffects and read by the render thread: false while layers are swapped, true
     * once at least one layer exists; while false drawFrame draws nothing and resumeRendering does
     * not wake the thread.
     */
    public volatile boolean visible;
    /**
     * Loop condition of run: once it turns false the render thread finishes its frame, exits and
     * clears renderThread.
     */
    public boolean surfaceReady;
    /**
     * Written under lock; run waits only while it is false, and drawFrame never clears it, so once
     * set the thread draws continuously until pauseRendering.
     */
    public boolean frameRequested;
    /**
     * Monitor for the frameRequested handshake between the callbacks and the render thread.
     */
    public final Object lock = new Object();
    /**
     * Two-element array passed to each effect's onTouch along with every event.
     */
    public final int[] touchOffset = new int[2];
    public final SurfaceHolder holder;

    /**
     * True when the loaded layers include a VideoItem; drawFrame and reloadEffects then leave the
     * canvas alone because the video effect owns the surface.
     */
    public boolean videoMode;
    /**
     * Started by onSurfaceCreated only when null; run sets it back to null on exit so the next
     * surface gets a fresh thread.
     */
    public Thread renderThread;
    /**
     * Last locked canvas, written by drawFrame and reloadEffects only while holding the holder
     * monitor.
     */
    public Canvas canvas;

    /**
     * Minimum milliseconds between frames, so 25 caps drawing at 40 frames per second;
     * reloadEffects replaces it with 1000 divided by the highest layer order.
     */
    public int frameIntervalMs = 25;

    /**
     * Engines constructed minus engines destroyed, shared by every engine of the process.
     */
    private static int engineCount;

    /**
     * Registered in onCreate for the items-changed action, built with this engine and kind 19.
     */
    public DispatchReceiver itemsReceiver;
    /** The drawn layers with their parallax tilt sensitivity, which DispatchReceiver kind 18 sets from the settings. */
    public final LiveWallpaperController controller = new LiveWallpaperController();
    /**
     * Registered in onCreate for the parallax sensitivity action, built with the controller and
     * kind 18.
     */
    public DispatchReceiver sensitivityReceiver;
    /**
     * Context used for preferences, receivers and effect creation; onDestroy nulls it after
     * teardown.
     */
    public LiveWallpaperServices context;

    /**
     * Effects are loaded here, before any surface exists, so onSurfaceCreated can hand them the
     * holder. The static running flag stays true until the last engine's onDestroy.
     */
    public LiveWallpaperEngine(LiveWallpaperServices service, LiveWallpaperServices ctx) {
        // Engine is an inner class of WallpaperService, so it has to be constructed against the
        // outer service instance.
        service.super();
        this.service = service;
        // Must be set before reloadEffects below, which reads the wallpaper preferences through
        // it.
        this.context = ctx;
        this.holder = getSurfaceHolder();
        reloadEffects();
        engineCount++;
        LiveWallpaperServices.running = true;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Both registrations share one try, so if the first throws, the second receiver is never
        // created or registered.
        itemsReceiver = new DispatchReceiver(this, 19);
        IntentFilter filter = new IntentFilter("action_changed_live_wallpaper_items");
        try {
            compat.ReceiverCompat.registerReceiver(context, itemsReceiver, filter, 4);
            sensitivityReceiver = new DispatchReceiver(controller, 18);
            compat.ReceiverCompat.registerReceiver(context, sensitivityReceiver, new IntentFilter("action_parallax_sensitivity_change"), 4);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in a try so a receiver that was never registered still lets the rest of
            // teardown run.
            context.unregisterReceiver(itemsReceiver);
            context.unregisterReceiver(sensitivityReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Layers are released while context is still set, before it is nulled below.
        releaseEffects();
        context = null;
        // With two engines alive, destroying one leaves the count at 1 and running stays true; the
        // last one sets it false.
        LiveWallpaperServices.running = --engineCount > 0;
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // Each effect learns the new size and is marked ready, so drawFrame will not initialise it
        // a second time.
        if (effects != null) {
            for (EffectFactory factory : effects) {
                if (factory.effect != null) factory.effect.onSizeChanged(width, height);
                factory.ready = true;
            }
        }
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // Every effect gets the new holder and is initialised here; its size arrives later in
        // onSurfaceChanged.
        if (effects != null) {
            for (EffectFactory factory : effects) {
                if (factory.effect != null) factory.effect.setSurfaceHolder(holder);
                if (factory.effect != null) factory.effect.init();
            }
        }
        // Set before the thread starts, otherwise run would see false and exit at once.
        surfaceReady = true;

        // A thread left from an earlier surface is still alive when this is non-null, so only one
        // render thread runs per engine.
        if (renderThread == null) {
            renderThread = new Thread(this);
            renderThread.start();
        }
        renderThread.getName();
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        if (effects != null) {
            for (EffectFactory factory : effects) {
                if (factory.effect != null) factory.effect.onSurfaceDestroyed();
            }
        }
        // Clearing the flag and then requesting a frame wakes a render thread parked in wait, so
        // it can see the flag, skip drawing and leave its loop.
        surfaceReady = false;
        requestRender();
        // Waits until the render thread has left the surface.
        synchronized (this.holder) {}
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        Context applicationContext = service.getApplicationContext();
        ConfigInit.getLiveWallpaperName(service.getApplicationContext());
        ConfigInit.refreshWallpaperState(applicationContext);
        // On show, effects resume before rendering does; on hide, rendering pauses first so no
        // frame is drawn with paused effects.
        if (visible) {
            if (effects != null) {
                for (EffectFactory factory : effects) {
                    if (factory.effect != null) factory.effect.onResume();
                }
            }
            resumeRendering();
        } else {
            pauseRendering();
            if (effects != null) {
                for (EffectFactory factory : effects) {
                    if (factory.effect != null) factory.effect.onPause();
                }
            }
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (effects != null) {
            for (EffectFactory factory : effects) {
                if (factory.effect != null) factory.effect.onTouch(event, touchOffset);
            }
        }
    }

    public void requestRender() {
        // Checking outside the lock skips synchronising when a frame is already requested.
        if (!frameRequested) {
            synchronized (lock) {
                frameRequested = true;
                lock.notifyAll();
            }
        }
    }

    public void resumeRendering() {
        // Unlike requestRender, this also needs the visible field, so nothing wakes while the
        // layers are being swapped or none were loaded.
        if (!frameRequested && visible) {
            synchronized (lock) {
                frameRequested = true;
                lock.notifyAll();
            }
        }
    }

    public void pauseRendering() {
        // The render thread finishes its current frame and then blocks at the top of its next
        // loop.
        synchronized (lock) {
            frameRequested = false;
        }
    }

    @Override
    public void run() {
        // Each pass waits for a request, draws one frame, and repeats until the surface is
        // destroyed.
        while (surfaceReady) {
            // Sleeps until rendering is requested again.
            synchronized (lock) {
                // A loop rather than a single wait, so a wakeup while the flag is still false just
                // waits again.
                while (!frameRequested) {
                    try {
                        lock.notify();
                        lock.wait();
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                }
            }
            // Drawn outside lock, so callers of requestRender and pauseRendering never block
            // behind a frame.
            drawFrame();
        }
        renderThread.getName();
        // Cleared so the next onSurfaceCreated starts a new thread.
        renderThread = null;
    }

    public void drawFrame() {
        try {
            // Nothing is drawn while hidden or in video mode, but the frame-rate throttle below
            // still runs and paces the loop.
            if (visible && !videoMode) {
                // Same monitor as onSurfaceDestroyed and reloadEffects, so the surface is not torn
                // down or cleared in the middle of a frame.
                synchronized (holder) {
                    // Rechecked after taking the monitor, since either flag may have changed while
                    // waiting for it.
                    if (!surfaceReady || !visible) {
                        canvas = null;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            canvas = holder.lockHardwareCanvas();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            canvas = holder.lockCanvas();
                        }
                    } else {
                        canvas = holder.lockCanvas();
                    }
                    // Null when the surface was not ready or could not be locked, in which case
                    // nothing is posted.
                    if (canvas != null) {
                        // The canvas is cleared to transparent each frame, so every layer redraws
                        // from scratch.
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        try {
                            // Layers are skipped until onSurfaceChanged has supplied a non-zero
                            // size.
                            if (effects != null && surfaceWidth != 0 && surfaceHeight != 0) {
                                for (EffectFactory factory : effects) {
                                    // Layers loaded while a surface already existed missed the
                                    // surface callbacks and are initialised here with the current
                                    // size.
                                    if (!factory.ready) {
                                        int width = surfaceWidth;
                                        int height = surfaceHeight;
                                        if (factory.effect != null) factory.effect.init();
                                        if (factory.effect != null) factory.effect.onSizeChanged(width, height);
                                        factory.ready = true;
                                    }
                                    float delta = frameDelta;
                                    if (factory.effect != null) factory.effect.deltaTime = delta;
                                    Canvas lockedCanvas = canvas;
                                    if (factory.effect != null) factory.effect.draw(lockedCanvas);
                                }
                            }
                        } catch (Exception exception) {
                            // An exception in one layer ends drawing of the remaining layers for
                            // this frame only.
                            exception.printStackTrace();
                        }
                        // Outside the inner try, so the canvas is posted and unlocked even after a
                        // layer throws.
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
            }
            // Keeps the frame rate at most 1000 / frameIntervalMs.
            if (lastFrameTime != 0) {
                // With a 25 ms interval and the last frame 10 ms ago, the thread sleeps 15 ms and
                // frameDelta becomes about 0.025; after 60 ms there is no sleep and frameDelta is
                // 0.06.
                long delta = System.currentTimeMillis() - lastFrameTime;
                if (delta < frameIntervalMs) {
                    try {
                        Thread.sleep(frameIntervalMs - delta);
                    } catch (InterruptedException exception) {
                        exception.printStackTrace();
                    }
                    delta = System.currentTimeMillis() - lastFrameTime;
                }
                frameDelta = delta / 1000.0f;
            }
            // Taken after any sleep, so the next frame measures from the end of this one.
            lastFrameTime = System.currentTimeMillis();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void releaseEffects() {
        // Each effect is released and dropped, then the list is nulled, so a second call does
        // nothing.
        if (effects != null) {
            for (EffectFactory factory : effects) {
                if (factory.effect != null) {
                    factory.effect.release();
                    factory.effect = null;
                }
            }
            effects.clear();
            effects = null;
        }
    }

    public void reloadEffects() {
        ArrayList<LiveEffectItem> items;
        // Both the name and the type come from saved preferences read through context.
        String wallpaperName = ConfigInit.getLiveWallpaperName(context);
        int wallpaperType = ConfigInit.getPrefs(context).getInt("pref_live_wallpaper_type", 0);
        // The custom video choice becomes a single VideoItem whose path comes from preferences;
        // any other name goes through LiveEffectHelper.
        if (TextUtils.equals("custom_video_wallpaper", wallpaperName)) {
            items = new ArrayList<>();
            VideoItem videoItem = new VideoItem(wallpaperName);
            videoItem.setPaths(new String[]{ ConfigInit.getPrefs(context).getString("pref_custom_video_wallpaper_path", "") });
            items.add(videoItem);
        } else {
            items = LiveEffectHelper.loadCombinedEffects(context, wallpaperType, wallpaperName);
        }
        // An empty list returns early and leaves the current layers, flags and rendering as they
        // were.
        if (items.isEmpty()) return;
        // Cleared first so the render thread stops drawing the old layers while they are released.
        visible = false;
        // With a drawable surface, it is wiped to transparent once so the old layers' last frame
        // does not stay on screen, then rendering pauses.
        if (surfaceReady && !videoMode) {
            synchronized (holder) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            canvas = holder.lockHardwareCanvas();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            canvas = holder.lockCanvas();
                        }
                    } else {
                        canvas = holder.lockCanvas();
                    }
                    // If locking failed the canvas is null and the resulting exception lands in
                    // the empty catch below, leaving the surface as it was.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception exception) {
                }
            }
            pauseRendering();
        }
        // Old layers are released only now, after rendering is paused.
        releaseEffects();
        effects = new ArrayList<>();
        // Reset here and set again only when the new items include a VideoItem.
        videoMode = false;
        // Each item class maps to an EffectFactory kind number; items matching none of the checks
        // build no factory and are dropped.
        for (LiveEffectItem item : items) {
            EffectFactory factory = null;
            if (item instanceof RGBLightItem) {
                factory = new EffectFactory(context, 2, item);
            } else if (item instanceof BreathLightItem) {
                factory = new EffectFactory(context, 3, item);
            } else if (item instanceof WaterDropItem) {
                factory = new EffectFactory(context, 4, item);
            } else if (item instanceof BezierClockItem) {
                factory = new EffectFactory(context, 5, item);
            } else if (item instanceof FootPrintItem) {
                factory = new EffectFactory(context, 6, item);
            } else if (item instanceof NewtonCradleItem) {
                factory = new EffectFactory(context, 7, item);
            } else if (item instanceof GifItem) {
                factory = new EffectFactory(context, 8, item);
            } else if (item instanceof BackgroundItem) {
                factory = new EffectFactory(context, 9, item);
            } else if (item instanceof FingerItem) {
                factory = new EffectFactory(context, 10, item);
            } else if (item instanceof ParallaxItem) {
                factory = new EffectFactory(context, 11, item);
            } else if (item instanceof PicMotionItem) {
                factory = new EffectFactory(context, 13, item);
            } else if (item instanceof VideoItem) {
                // drawFrame skips video mode, so when the surface already exists the video effect
                // is initialised and sized here instead.
                videoMode = true;
                factory = new EffectFactory(context, 12, item);
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                if (factory.effect != null) factory.effect.setSurfaceHolder(surfaceHolder);
                if (surfaceReady && factory.effect != null) {
                    factory.effect.init();
                    factory.effect.onSizeChanged(surfaceWidth, surfaceHeight);
                    factory.ready = true;
                }
            }
            if (factory != null) {
                effects.add(factory);
            }
        }
        // The highest layer order sets the frame rate: orders 30 and 60 give 60 and an interval of
        // 16 ms.
        int maxOrder = 0;
        for (EffectFactory factory : effects) {
            if (factory.order > maxOrder) {
                maxOrder = factory.order;
            }
        }
        // When no order is positive, frameIntervalMs keeps whatever value it had before.
        if (maxOrder > 0) {
            frameIntervalMs = (int) (1000.0f / maxOrder);
        }
        // The new layers take the saved tilt sensitivity.
        controller.context = context;
        // The group's layers is the same list object as effects, so both always see the same
        // layers.
        controller.effectGroup = new EffectGroup(context);
        controller.effectGroup.layers = effects;
        new DispatchReceiver(controller, 18).onReceive(context, new Intent("action_parallax_sensitivity_change"));
        // Drawing and the render thread resume only when at least one layer was built.
        visible = effects.size() > 0;
        if (visible) {
            resumeRendering();
        }
    }
}

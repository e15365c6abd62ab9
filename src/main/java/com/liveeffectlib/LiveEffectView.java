/*
 * Runs one live effect inside a view. setLiveEffectItem releases the previous effect, builds a new
 * one for the item's type, then initialises it, sizes it and resumes it, in that order. onDraw
 * gives it the seconds since the last frame and schedules the next frame, so it keeps animating
 * until the view is detached, when it is paused.
 */
package com.liveeffectlib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.liveeffectlib.blooba.WaterDropItem;
import com.liveeffectlib.finger.FingerItem;
import com.liveeffectlib.footprint.FootPrintItem;
import com.liveeffectlib.newtoncradle.NewtonCradleItem;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.picmotion.PicMotionItem;
import com.liveeffectlib.rgbLight.BreathLightItem;
import com.liveeffectlib.rgbLight.RGBLightItem;

import app.rgblight.BreathLightView;
import app.rgblight.RgbLightRing;
import effects.AbstractLightEffect;
import effects.EffectFactory;

/**
 * The settings screens' preview: runs one live effect in a view, the way the wallpaper engine runs
 * it on its surface, redrawing every frame while attached.
 */
public class LiveEffectView extends View {
    public AbstractLightEffect effect;
    public long lastFrame;
    /**
     * Passed with every touch; this class never writes it, so it stays at 0,0.
     */
    final int[] offset = new int[2];

    public LiveEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveEffectItem(LiveEffectItem item) {
        if (effect != null) effect.release();
        effect = new EffectFactory(getContext(), typeOf(item), item).effect;
        if (effect != null) {
            effect.init();
            // Before the first layout the width is 0, so the size reaches the effect later through
            // onSizeChanged instead.
            if (getWidth() > 0) effect.onSizeChanged(getWidth(), getHeight());
            effect.onResume();
        }
        invalidate();
    }

    /** The EffectFactory type that runs an item of this class. */
    public static int typeOf(LiveEffectItem item) {
        // Picks the type by the item's class, e.g. a BackgroundItem gives 9; any class not listed
        // gives 0.
        return item instanceof RGBLightItem ? 2 : item instanceof BreathLightItem ? 3 : item instanceof WaterDropItem ? 4
                : item instanceof FootPrintItem ? 6 : item instanceof NewtonCradleItem ? 7 : item instanceof BackgroundItem ? 9
                : item instanceof FingerItem ? 10 : item instanceof ParallaxItem ? 11 : item instanceof PicMotionItem ? 13 : 0;
    }

    public RgbLightRing getRGBLight() {
        return effect instanceof RgbLightRing ? (RgbLightRing) effect : null;
    }

    public BreathLightView getBreathLight() {
        return effect instanceof BreathLightView ? (BreathLightView) effect : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (effect != null) effect.onSizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (effect != null) effect.onTouch(event, offset);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (effect == null) return;
        long now = System.currentTimeMillis();
        // Seconds since the previous frame; the first frame gets 0, and frames at 1000 ms and 1016
        // ms give 0.016.
        effect.deltaTime = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
        lastFrame = now;
        effect.draw(canvas);
        // Asks for the next frame at once, which keeps the effect animating without a timer.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only pauses; the effect is released only when setLiveEffectItem replaces it.
        if (effect != null) effect.onPause();
    }
}

/*
 * Paints a blurred backdrop for a view. draw takes the manager's blurBitmap unless shouldSkipBlur
 * says not to, and shifts it by the host view's screen position so the part behind the view shows.
 * It clips the bitmap to the bounds or a rounded path, then fills the tint over it. dark_mode
 * changes arrive through onSharedPreferenceChanged, which sets darkMode and also reports to
 * parentGroup as ThemeAware when one is set. setBlurAlpha turns on scaling of the tint by alpha,
 * setAlpha only shows or hides the whole drawable, and attachWidget enrolls this drawable in the
 * manager's listeners.
 */
package launcher.blur;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.widget.OSBasicWidget;

import logging.AppLog;

import reporting.ErrorReporter;

/**
 * Shows the blurred wallpaper (the manager's blurBitmap) behind its view, under a translucent tint
 * that follows the dark_mode preference. The shape is rounded when cornerRadius is positive.
 */
public final class BlurDrawable extends Drawable implements SharedPreferences.OnSharedPreferenceChangeListener, Themeable {
    public Context context;
    public final BlurManager manager;
    public final int lightColor;
    public final int darkColor;
    /**
     * Opacity from 0 to 255, starting at 255. drawBlur gives it to the blurred bitmap's paint, and
     * once setBlurAlpha has run, draw also uses it to scale the tint's alpha.
     */
    public int alpha;
    public float cornerRadius;
    public OSBasicWidget widget;
    /**
     * Set by the first setBlurAlpha call and never cleared in this class; while it is true, draw
     * scales the tint colour's alpha by alpha.
     */
    public boolean xfermodeApplied;
    public final Paint fillPaint;
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds;
    /**
     * When false, draw returns at once and nothing is painted; setAlpha sets it.
     */
    public boolean visible = true;
    public final Path clipPath;
    public final Rect padding;
    public final Paint srcInPaint;
    public final Paint srcAtopPaint;
    public final SharedPreferences prefs;
    /**
     * darkMode picks the tint colour in draw, while darkModeActive holds the last dark_mode value
     * reported to parentGroup. When the two differ, a dark_mode change updates only
     * darkModeActive.
     */
    public boolean darkMode;
    public boolean darkModeActive;

    public ViewGroup parentGroup;
    /**
     * While this is false, draw resets bounds to the drawable's own size on every pass. When it is
     * true and bounds is non-empty, the rectangle already in bounds is kept.
     */
    public boolean boundsChanged = false;
    public boolean isDock;

    public void applyPaintModes() {
        // When prefs is still unassigned, as during the constructor's call, the else branch runs
        // and sets the overlay colour; with prefs present, both dark flags are reset to false
        // instead.
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            darkMode = false;
            darkModeActive = false;
        } else {
            overlayPaint.setColor(0x3EFFFFFF);
        }

        overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        srcAtopPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        ViewGroup parentGroup = this.parentGroup;
        // The parent group must implement ThemeAware; it is told the current darkModeActive.
        if (parentGroup != null)
            ((ThemeAware) parentGroup).onDarkModeChanged(darkModeActive);
    }

    public void setBlurAlpha(int alpha) {
        // Only the first call changes the paint modes; later calls just store the alpha.
        if (!xfermodeApplied) {
            xfermodeApplied = true;

            overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            srcInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            srcAtopPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        this.alpha = alpha;
    }

    public void attachWidget() {
        // listeners is an ArrayList, so a second call enrolls this drawable a second time.
        manager.listeners.add(this);
        OSBasicWidget view = this.widget;
        if (view != null) {
            // A new layout pass places the widget's blur again (OSBasicWidget.onLayout).
            view.requestLayout();
        } else {
            invalidateSelf();
        }
    }

    /** The manager's blur changed (DispatchRunnable kind 24): a widget's drawable is placed again. */
    public void updateBlur() {
        if (widget != null) widget.requestLayout();
    }

    public BlurDrawable(BlurManager manager, float cornerRadius) {
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        clipPath = new Path();
        padding = new Rect();
        srcInPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        srcAtopPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        AppLog.instance.log("yb.c");
        new Throwable();
        ErrorReporter.report();
        lightColor = 0x33FFFFFF;
        darkColor = 0x50000000;
        new Canvas();
        alpha = 255;
        this.manager = manager;
        // prefs is still null here, so applyPaintModes takes its no-preferences branch: both dark
        // flags stay false and the overlay colour is set.
        applyPaintModes();
        prefs = PreferenceManager.getDefaultSharedPreferences(manager.context);
        // A failed registration is ignored; the drawable then keeps its light tint, because only
        // the listener changes darkMode.
        try {
            prefs.registerOnSharedPreferenceChangeListener(this);
        } catch (Exception ignored) {
        }
        this.cornerRadius = cornerRadius;
        int ignored = manager.downscale;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        BlurManager manager = this.manager;
        // A null bitmap makes drawBlur return at once, so only the tint is painted.
        Bitmap blurBitmap = manager.shouldSkipBlur() ? null : manager.blurBitmap;

        RectF rectF = bounds;
        if (rectF.isEmpty() || !boundsChanged) {
            rectF.set(0, 0, getBounds().width(), getBounds().height());
        }
        int color = darkMode ? darkColor : lightColor;
        if (xfermodeApplied) {
            // Example: the dark tint's alpha 0x50 (80) with alpha 128 gives 80 * 128 / 255 =
            // 40.15, which is truncated to 40.
            color = Color.argb((int) ((Color.alpha(color) * alpha) * 1.0f / 255), Color.red(color), Color.green(color), Color.blue(color));
        }
        fillPaint.setColor(color);
        if (cornerRadius > 0.0f) {
            Path path = clipPath;
            path.reset();
            // The path is narrowed by the horizontal padding and re-centred. Width 200 with
            // padding 10 and 10 gives pathWidth 180, left = 0 - (180 - 200) / 2 = 10 and right =
            // 190. The height is not padded.
            float pathWidth = rectF.width() - (float) padding.left - (float) padding.right;
            rectF.height();
            float left = rectF.left - (pathWidth - rectF.width()) / 2.0F;
            float right = pathWidth + left;
            float top = rectF.top;
            float bottom = rectF.bottom;
            float cornerRadius = this.cornerRadius;
            // Each corner is a quadratic curve whose control point is the square corner; it starts
            // and ends cornerRadius away along the two edges.
            path.moveTo(left, cornerRadius + top);
            path.quadTo(left, top, left + cornerRadius, top);
            path.lineTo(right - cornerRadius, top);
            path.quadTo(right, top, right, top + cornerRadius);
            path.lineTo(right, bottom - cornerRadius);
            path.quadTo(right, bottom, right - cornerRadius, bottom);
            path.lineTo(left + cornerRadius, bottom);
            path.quadTo(left, bottom, left, bottom - cornerRadius);
            path.close();
            // The blur is drawn first and the tint goes over the same path, so the tint covers
            // exactly the blurred area.
            drawBlur(canvas, blurBitmap, clipPath);
            canvas.drawPath(clipPath, fillPaint);
        } else {
            drawBlur(canvas, blurBitmap, null);
            canvas.drawRect(bounds, fillPaint);
        }
    }

    /**
     * Draws, inside shape (or the bounds), the part of the screen-sized blurred wallpaper that lies
     * behind the view showing this drawable; the tint then goes over it.
     */
    public void drawBlur(Canvas canvas, Bitmap blur, Path shape) {
        if (blur == null) return;
        int[] onScreen = new int[2];
        // Only a View callback gives an offset; otherwise the bitmap is drawn from 0,0.
        if (getCallback() instanceof View) ((View) getCallback()).getLocationOnScreen(onScreen);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // save and restore keep this clip from carrying over to the tint drawn afterwards.
        canvas.save();
        if (shape != null) canvas.clipPath(shape);
        else canvas.clipRect(bounds);
        // The negative offsets put the screen point under the view's origin at the canvas origin:
        // a view at (40, 300) shows bitmap pixel (40, 300) in its top-left corner.
        canvas.drawBitmap(blur, -onScreen[0], -onScreen[1], paint);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (str) {
            // The blur toggles are read but their values are not kept, so these cases only end in
            // invalidateSelf.
            case "preference_blur_widget":
                prefs.getBoolean(str, true);
                break;

            case "preference_blur_dock":
                prefs.getBoolean(str, true);
                break;

            case "preference_blur_search":
                prefs.getBoolean(str, true);
                break;

            case "dark_mode":
                // When the flags are out of step, this records the new value and notifies the
                // parent, then returns without touching the tint or redrawing.
                if (darkMode != darkModeActive) {
                    boolean isChecked = prefs.getBoolean(str, false);
                    darkModeActive = isChecked;
                    ViewGroup parentGroup = this.parentGroup;
                    if (parentGroup != null) {
                        ((ThemeAware) parentGroup).onDarkModeChanged(isChecked);
                        return;
                    }
                    return;
                }

                // When the flags are in step, both take the new value, so the next draw uses the
                // matching tint colour.
                boolean isChecked = prefs.getBoolean(str, false);
                darkMode = darkModeActive = isChecked;
                ViewGroup viewGroup = parentGroup;
                if (viewGroup != null) {
                    ((ThemeAware) viewGroup).onDarkModeChanged(isChecked);
                }

                int srcColor = darkMode ? darkColor : lightColor;

                // The overlay paint uses OVERLAY for dark and SCREEN for light, with the tint
                // colour as its colour.
                overlayPaint.setXfermode(new PorterDuffXfermode(darkMode ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN));
                overlayPaint.setColor(srcColor);
                break;
            case "preference_blur_folder":
                prefs.getBoolean(str, false);
                break;
        }
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // Any value other than 255 hides the drawable entirely, e.g. 254, and the alpha field is
        // left unchanged.
        visible = alpha == 255;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // An exception from the superclass is swallowed and the call returns normally.
        try {
            super.setBounds(left, top, right, bottom);
        } catch (Throwable ignored) {
        }
    }


    /**
     * Colour filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

}

package com.midelor.freestyle.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.midelor.compat.ComponentKey;

import java.util.ArrayList;

import util.FreeStyleWidgetState;

/**
 * Draws a free style template: the style's picture, if it has one, and one app icon in each of the
 * template's slots (appsCount of them; an empty slot a pale circle), with its label under it when the
 * template shows titles. Icons are DEFAULT_SIZE dp times the template's scale and the shape size scale.
 */
public class ShapeView extends View {
    public static final int DEFAULT_SIZE = 48;
    public FreeStyleWidgetState template;
    public ArrayList shapes = new ArrayList();
    public float shapeSizeScale = 1f;
    final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint slotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(0xffffffff);
        slotPaint.setColor(0x99ffffff);
    }

    public void setShapeTempalte(FreeStyleWidgetState template) {
        this.template = template;
    }

    public void setShapeSizeScale(float scale) {
        shapeSizeScale = scale;
    }

    /** Loads the icons and labels of the template's apps into shapes (drawable, label pairs). */
    public void build() {
        shapes = new ArrayList();
        if (template == null) return;
        for (Object app : template.apps) {
            if (shapes.size() >= template.appsCount || !(app instanceof ComponentKey)) continue;
            try {
                android.content.pm.PackageManager pm = getContext().getPackageManager();
                android.content.pm.ActivityInfo info = pm.getActivityInfo(((ComponentKey) app).componentName, 0);
                shapes.add(new Object[]{info.loadIcon(pm), info.loadLabel(pm).toString()});
            } catch (Exception e) {
                // an uninstalled app leaves its slot empty
                shapes.add(null);
            }
        }
    }

    public void updateShapes() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (template == null) return;
        if (template.picture != null) canvas.drawBitmap(template.picture, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        float scale = template.scale;
        int size = (int) (DEFAULT_SIZE * getResources().getDisplayMetrics().density * scale * shapeSizeScale);
        labelPaint.setTextSize(size / 4f);
        int slots = Math.max(template.appsCount, shapes.size());
        for (int i = 0; i < slots; i++) {
            float[] c = template.slotCenter(i, slots);
            int x = (int) (c[0] * getWidth()), y = (int) (c[1] * getHeight());
            // a slot without an app shows its place
            if (!(i < shapes.size() && shapes.get(i) instanceof Object[])) {
                canvas.drawCircle(x, y, size / 2f, slotPaint);
                continue;
            }
            Object[] shape = (Object[]) shapes.get(i);
            Drawable icon = (Drawable) shape[0];
            icon.setBounds(x - size / 2, y - size / 2, x + size / 2, y + size / 2);
            icon.draw(canvas);
            if (template.showAppTitle) canvas.drawText((String) shape[1], x, y + size / 2f + labelPaint.getTextSize(), labelPaint);
        }
    }
}

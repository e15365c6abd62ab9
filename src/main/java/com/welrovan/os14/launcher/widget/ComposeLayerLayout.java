package com.welrovan.os14.launcher.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lib.widgetbox.clockcalenderwidget.data.ViewInfo;
import com.welrovan.os14.widget.OSBasicWidget;
import com.lib.widgetbox.clockcalenderwidget.data.ViewPosition;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * The drawing of a compose style: one picture a layer (its first view's src, a file of the style),
 * each at its layer's position. Positions are in the style's units, 100 a cell (span_x by span_y
 * cells), scaled to this view's size. A "photo" layer takes a picked photo on a tap
 * (SwitchClickListener 0), which is kept under the layer's key and shown from then on.
 */
public class ComposeLayerLayout extends ViewGroup {
    final ArrayList<ViewPosition> positions = new ArrayList<>();
    ClockFreeStyleBean style;

    public ComposeLayerLayout(Context context) {
        super(context);
    }

    /** Shows the layers of the style called name for the widget view. */
    public void setStyle(OSBasicWidget widget, ClockFreeStyleBean style, String name) {
        removeAllViews();
        positions.clear();
        this.style = style;
        if (style == null) return;
        for (int i = 0; i < style.getLayer().length; i++) {
            ClockFreeStyleLayerBean layer = style.getLayer()[i];
            ArrayList<ViewInfo> views = layer.getViews();
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            try (InputStream in = BuilderDxl.openStyleFile(getContext(), name, views == null || views.isEmpty() ? null : views.get(0).getSrc())) {
                if (in != null) image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception ignored) {
                // a layer without its picture stays empty
            }
            if ("photo".equals(layer.getType()) && widget instanceof ComposeWidgetView) {
                String key = "compose_photo_" + widget.getWidgetId() + "_" + i;
                image.setTag(key);
                java.io.File picked = new java.io.File(getContext().getFilesDir(), key);
                if (picked.isFile()) image.setImageBitmap(BitmapFactory.decodeFile(picked.getPath()));
                image.setOnClickListener(new SwitchClickListener(0, image, widget));
            }
            positions.add(layer.getPosition() == null ? new ViewPosition() : layer.getPosition());
            addView(image);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            ViewPosition p = positions.get(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(scaleX(p.getWidth()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(scaleY(p.getHeight()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            ViewPosition p = positions.get(i);
            View child = getChildAt(i);
            child.layout(scaleX(p.getX()), scaleY(p.getY()), scaleX(p.getX()) + child.getMeasuredWidth(), scaleY(p.getY()) + child.getMeasuredHeight());
        }
    }

    /**
     * The drawing of the style called type in container (behind what it holds), made on the first
     * call and given back to be passed again.
     */
    public static ComposeLayerLayout show(OSBasicWidget widget, ViewGroup container, ComposeLayerLayout layers, String type) {
        if (layers == null) {
            layers = new ComposeLayerLayout(widget.getContext());
            container.addView(layers, 0, new ViewGroup.LayoutParams(-1, -1));
        }
        layers.setStyle(widget, BuilderDxl.readStyle(widget.getContext(), type), type);
        return layers;
    }

    int scaleX(int units) {
        return (int) (units * getMeasuredWidth() / (100f * Math.max(1, style.getSpan_x())));
    }

    int scaleY(int units) {
        return (int) (units * getMeasuredHeight() / (100f * Math.max(1, style.getSpan_y())));
    }
}

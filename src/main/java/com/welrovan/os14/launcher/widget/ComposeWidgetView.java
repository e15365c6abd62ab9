package com.welrovan.os14.launcher.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.welrovan.os14.widget.OSBasicWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import app.freestyle.FreeStyleWidgetView;

/**
 * Compose widget (8032): shows the style its type key names (built-in "internal_*" or downloaded); the photo slots
 * of a style take a picked image, cut to the slot's mask and kept under the slot's name.
 */
public class ComposeWidgetView extends OSBasicWidget {
    /** Styles that fill a 2x2 cell (the "_2" variants); the others are 4x2. */
    public static final List<String> XDROID_WIDGET_2x2_LIST = Arrays.asList("internal_md_widget_1_2",
            "internal_md_widget_2_2", "internal_md_widget_3_2", "internal_md_widget_4_2");
    /** The free-style part of a style, when it has one. */
    public FreeStyleWidgetView freeStyleWidgetView;

    public ComposeWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Request code of the photo pick that onImageClick starts from the launcher. */
    public static final int REQUEST_PICK_PHOTO = 0x7c01;
    /** The slot waiting for the picked photo: {view, imageView, mask, name}. */
    static Object[] sPendingSlot;

    /** A tap on a photo slot picks a new image for it, masked by the slot's current picture. */
    public static void onImageClick(ImageView imageView, ComposeWidgetView view) {
        Drawable d = imageView.getDrawable();
        if (!(d instanceof BitmapDrawable) || !(view.getContext() instanceof Activity)) return;
        Object key = imageView.getTag();
        sPendingSlot = new Object[]{view, imageView, ((BitmapDrawable) d).getBitmap(), key == null ? null : key.toString()};
        ((Activity) view.getContext()).startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PHOTO);
    }

    /** The launcher hands the picked photo here; it goes to the slot onImageClick remembered. */
    public static void onPhotoPicked(Uri uri) {
        Object[] slot = sPendingSlot;
        sPendingSlot = null;
        if (slot == null || uri == null) return;
        new Thread(() -> applyPhoto((ComposeWidgetView) slot[0], uri, (Bitmap) slot[2], (String) slot[3], (ImageView) slot[1])).start();
    }

    /** The drawing of the widget's style (its layers). */
    public ComposeLayerLayout layers;

    /** The style called type is drawn from its layers. */
    @Override
    public void updateType(String type) {
        super.updateType(type);
        layers = ComposeLayerLayout.show(this, mWidgetContainer != null ? mWidgetContainer : this, layers, type);
    }

    public static void applyPhoto(ComposeWidgetView view, Uri uri, Bitmap mask, String name, ImageView imageView) {
        applyMaskedPhoto(view, uri, mask, name, imageView);
    }

    /**
     * Reads the picked image, scales it to cover the mask, keeps it only where the mask is opaque, saves it as
     * PNG under files/&lt;name&gt; and shows it in imageView (on the UI thread). A failed read changes nothing.
     */
    static void applyMaskedPhoto(View view, Uri uri, Bitmap mask, String name, ImageView imageView) {
        Context context = view.getContext();
        Bitmap src;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            src = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return;
        }
        if (src == null) return;
        int w = mask.getWidth(), h = mask.getHeight();
        float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(mask, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.translate((w - src.getWidth() * scale) / 2, (h - src.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(src, 0, 0, paint);
        if (name != null) {
            try (FileOutputStream fos = new FileOutputStream(new File(context.getFilesDir(), name))) {
                out.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception ignored) {
            }
        }
        imageView.post(() -> imageView.setImageBitmap(out));
    }
}

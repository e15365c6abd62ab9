package com.lib.request.image.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import w6.f_2;

/**
 * Glide listener that switches the target view to a software layer so a
 * {@link PictureDrawable} can be drawn, and clears the layer type when loading fails.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    /**
     * Runs when the drawable is ready. The target must be an f_2, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void a(PictureDrawable resource, Target target) {
        View view = ((f_2) target).b;
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void b(GlideException e, Target target) {
        // On a failed load the view goes back to LAYER_TYPE_NONE, so it does not stay on a
        // software layer.
        View view = ((f_2) target).b;
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}

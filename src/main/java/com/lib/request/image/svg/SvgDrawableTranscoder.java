package com.lib.request.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import svg.SVG;

import image.options.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.SimpleResource;

import transcode.ResourceTranscoder;

/**
 * The parsed SVG is recorded once into a Picture. The resulting drawable is shown after
 * SvgSoftwareLayerSetter puts the view on a software layer.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public final Resource<PictureDrawable> transcode(Resource<SVG> toTranscode,
            Options options) {
        SVG svg = toTranscode.get();
        Picture picture = svg.d(null);
        PictureDrawable drawable = new PictureDrawable(picture);
        return new SimpleResource<>(drawable);
    }
}

package com.lib.request.image.svg;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * handles always returns true, so this decoder accepts every stream. A stream that is not SVG
 * fails only inside decode.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public final boolean handles(InputStream source, Options options) {
        return true;
    }

    @Override
    public final Resource<SVG> decode(InputStream source, int width, int height, Options options)
            throws IOException {
        try {
            SVG parse = SVG.getFromInputStream(source);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, meaning no size was requested. Any other
            // value overrides the root element's size in that axis.
            // A document with no root element throws IllegalArgumentException("SVG document is
            // empty") here; it is not caught below, so it is not turned into an IOException.
            if (width != Integer.MIN_VALUE) {
                parse.setDocumentWidth((float) width);
            }
            if (height != Integer.MIN_VALUE) {
                parse.setDocumentHeight((float) height);
            }
            return new SimpleResource<>(parse);
        } catch (SVGParseException e) {
            // Only parse errors are wrapped as IOException.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}

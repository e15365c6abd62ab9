package com.lib.request.image.svg;

import b7.h0_2;
import b7.x0_2;

import svg.SVG;
import svg.SVGParseException;
import svg.SVGParser;

import image.options.Options;
import image.options.ResourceDecoder;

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
            SVGParser svg = new SVGParser();
            SVG parse = svg.f(source);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, meaning no size was requested. Any other
            // value overrides the root element's size in that axis.
            if (width != Integer.MIN_VALUE) {
                x0_2 root = parse.rootElement;
                if (root == null) {
                    // This IllegalArgumentException is not caught below, so it is not turned into
                    // an IOException.
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.r = new h0_2((float) width);
            }
            if (height != Integer.MIN_VALUE) {
                x0_2 root = parse.rootElement;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                }
                root.s = new h0_2((float) height);
            }
            return new SimpleResource<>(parse);
        } catch (SVGParseException e) {
            // Only parse errors are wrapped as IOException.
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}

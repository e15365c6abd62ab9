/*
 * Configures the Glide image loader for the app. applyOptions sets the memory cache size, the
 * cache and bitmap-pool sizing spec, and the default decode options on the builder.
 * registerComponents maps model classes to the loader factories that turn them into Drawables or
 * InputStreams. Both methods act only on the builder and registry passed in and keep no state of
 * their own.
 */
package com.android.wallpaper.asset;

import android.content.Context;
import android.graphics.drawable.Drawable;

import asset.CoroutineUtils;
import asset.DrawableModel;
import asset.FileModel;
import asset.StreamModel;

import app.cache.LruMemoryCache;
import cache.MemoryBudget;
import cache.MemoryBudgetSpec;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

import decoder.DownsampleOption;
import decoder.LegacyAppendFactory;

import formatoptions.FormatOption;

import app.imageloader.GlideConfigurer;

import imageoptions.DecodeFormat;

import java.io.InputStream;

import requestoptions.ImageLoadListener;

import streamloaders.StreamLoaderFactory;

import app.wrapper.MultiTypeWrapper;

public class WallpaperGlideModule implements GlideConfigurer {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {

        // Caps the memory cache at 100 * 1024 * 1024 = 104,857,600 bytes.
        builder.h = new LruMemoryCache(context, 100 * 1024 * 1024);//100M

        // Both screen multipliers, 2 and 1.2, are set before the spec is wrapped, so MemoryBudget
        // sees them rather than whatever the spec's constructor set.
        MemoryBudgetSpec memorySizeCalculator = new MemoryBudgetSpec(context);
        memorySizeCalculator.memoryCacheScreens = 2;
        memorySizeCalculator.bitmapPoolScreens = 1.2f;
        builder.i = new MemoryBudget(memorySizeCalculator);

        ImageLoadListener requestOptions = new ImageLoadListener();
        // ARGB_8888 is requested under both the downsample key and the decode-format key. Each set
        // returns an options object that is cast and reassigned, so the chain must keep the
        // returned value.
        requestOptions = (ImageLoadListener) ((ImageLoadListener) requestOptions.set(DownsampleOption.DEFAULT, DecodeFormat.PREFER_ARGB_8888));
        requestOptions = (ImageLoadListener) requestOptions.set(FormatOption.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888);

        builder.k = new MultiTypeWrapper(requestOptions, 20);

    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {

        // Each registration pairs a model class with the output type its factory produces. The
        // three LoaderFactory instances differ only in their constructor argument.
        registry.c(CoroutineUtils.class, Drawable.class, new loaders.LoaderFactory(5));
        registry.c(StreamModel.class, InputStream.class, new loaders.LoaderFactory(4));
        registry.c(DrawableModel.class, Drawable.class, new loaders.LoaderFactory(3));

        registry.c(FileModel.class, InputStream.class, new StreamLoaderFactory(1));
        // Adds a Drawable-to-Drawable component under the "legacy_append" bucket.
        registry.d("legacy_append", Drawable.class, Drawable.class, new LegacyAppendFactory(3));

    }
}

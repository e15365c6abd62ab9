/*
 * Transformation that returns the resource unchanged whatever size is requested, shared through a
 * single INSTANCE. It adds no bytes to the disk cache key.
 */
package app.transform;

import image.options.Transformation;

import com.bumptech.glide.GlideContext;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(GlideContext context, Resource resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}

package app.transform;

import image.options.m_2;

import com.bumptech.glide.e_2;

import f6.a0_2;

import java.security.MessageDigest;

/**
 * Returns the resource unchanged at any size and adds nothing to the cache key digest.
 */
public final class IdentityTransformation implements m_2 {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final a0_2 a(e_2 context, a0_2 resource, int i, int i2) {
        return resource;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
    }
}

package com.android.billingclient.api;

import app.adaptive.ShapePath;

/**
 * The app's own icon outline given as SVG path data on the 0–100 square (the shrinker filed it
 * under the billing package with this short name; the billing library has no such class).
 */
public final class a_2 extends ShapePath {
    public final String path;

    public a_2(String path) {
        this.path = path;
    }

    @Override
    public String asPathString() {
        return path;
    }
}

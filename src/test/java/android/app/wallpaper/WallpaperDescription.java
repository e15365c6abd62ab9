package android.app.wallpaper;

/**
 * Test host fix: Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in its
 * method signatures, which the SDK 35 jar lacks, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}

/*
 * Single-method callback that ActionRunnable's case 0 calls on its target.
 */
package app.ui2;

public interface WallpaperChangeListener {
       void onWallpaperChange();
    }

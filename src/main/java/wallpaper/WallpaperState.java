/*
 * Holds the state of one wallpaper load: its tile source, scale source, parameters and completion
 * callback, plus cancelled and loading flags.
 */
package wallpaper;

import app.source.ArrayPool;

import t4.TileSource;

public final class WallpaperState {

    public TileSource source;
    public boolean cancelled;
    public boolean loading;
    public ScaleSource scaler;
    public ArrayPool params;
    public Runnable callback;
}

package i4;

import app.palette.GridControlProvider;

/** Copies the stored icon stroke name to its preview key through the grid provider (DispatchRunnable kind 3). */
public final class StrokeNameSync {
    public final GridControlProvider owner;

    public StrokeNameSync(GridControlProvider owner) {
        this.owner = owner;
    }
}

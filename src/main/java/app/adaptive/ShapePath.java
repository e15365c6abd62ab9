package app.adaptive;

import android.graphics.Path;

/** An icon outline on the 0–100 square: as a Path and as SVG path data. */
public abstract class ShapePath {
    public abstract String asPathString();

    public Path toPath() {
        return androidx.core.graphics.PathParser.createPathFromPathData(asPathString());
    }

    public Path getPath() {
        return toPath();
    }
}

package app.ratio;

/** A ratio taken from a colour. */
public interface RatioProvider {
    double getRatio(app.palette.ColorComponents color);
}

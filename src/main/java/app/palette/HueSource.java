package app.palette;

/** Picks the hue of a tonal palette from its source colour. */
public interface HueSource {
    double resolve(ColorComponents source);
}

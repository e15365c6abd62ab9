package app.palette;

/** Picks the chroma of a tonal palette from its source colour. */
public interface ChromaSource {
    double resolve(ColorComponents source);
}

package callbacks;

/** Told the results an ItemSource sends for a range it was asked for. */
public interface ResultCallback {
}

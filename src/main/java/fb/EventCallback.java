package fb;

/** Told of one event with its data (Launcher17: the icon picked in the edit dialog, an IconHolder). */
public interface EventCallback {
    void event(Object info);
}

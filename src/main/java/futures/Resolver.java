package futures;

/** Starts work that finishes through the completer it is given; returns a description of it (or anything). */
public interface Resolver {
    Object attachCompleter(Completer completer) throws Exception;
}

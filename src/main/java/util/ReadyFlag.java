package util;

/** Set once the work it stands for is ready (a posted job sets it). */
public final class ReadyFlag {
    public volatile boolean ready;
}

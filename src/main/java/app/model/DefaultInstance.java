package app.model;

/** The default value object that a factory hands out. */
public final class DefaultInstance {
}

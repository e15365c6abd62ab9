package app.model;

/** Policy a setting starts with. */
public enum DefaultPolicy {
    DEFAULT
}

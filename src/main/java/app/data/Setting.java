package app.data;

/** A setting key; it carries the value the setting takes while nothing is stored for it. */
public final class Setting {
    public final Object defaultValue;

    public Setting(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

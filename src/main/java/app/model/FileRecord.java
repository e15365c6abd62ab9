package app.model;

/**
 * Plain mutable record. Every field is public and no value is checked.
 */
public final class FileRecord {
    public int index;
    public String path;
    public String source;
    public boolean enabled;
    public long timestamp;
}

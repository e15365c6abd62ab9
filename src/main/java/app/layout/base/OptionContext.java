package app.layout.base;

/**
 * What an option's isActive(...) checks against: the store that saves a picker section's options.
 */
public interface OptionContext {
}

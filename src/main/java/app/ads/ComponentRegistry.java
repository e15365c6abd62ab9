/*
 * Looks up a Component by class; hasComponent reports whether one is present.
 */
package app.ads;

public interface ComponentRegistry {
    boolean hasComponent(Class zClass);

    Component getComponent(Class zClass);
}

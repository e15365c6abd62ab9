/*
 * Creates the Injector on first request; the class lock makes concurrent first calls share one
 * instance.
 */
package module;

import injection.Injector;

/** Holds the app's one Injector. */
public final class InjectorProvider {
    private static Injector injector;

    public static synchronized Injector getInjector() {
        if (injector == null) {
            injector = new Injector();
        }
        return injector;
    }
}

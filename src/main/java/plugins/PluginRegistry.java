package plugins;

import app.callbacks.LazyInitializer;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The registered services (ServiceTarget), looked up once when first asked for. */
public final class PluginRegistry {
    public static final Lazy services = LazyKt.lazy(new LazyInitializer(9));

    private PluginRegistry() {
    }
}

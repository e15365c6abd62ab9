package app.registry;

import java.util.ArrayList;
import java.util.List;

/** Service instances registered in order; findAll gives those of a type. */
public final class ServiceRegistry {
    private final List<Object> services = new ArrayList<>();

    public synchronized void register(Object service) {
        services.add(service);
    }

    public synchronized List<Object> findAll(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object s : services) if (type.isInstance(s)) found.add(s);
        return found;
    }
}

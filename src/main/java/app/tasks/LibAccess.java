package app.tasks;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Package-private members of served libraries, reached by their real names (the hubs' jobs run them). */
public final class LibAccess {
    private static Field field(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    public static Object get(Class<?> c, String name, Object obj) {
        try {
            return field(c, name).get(obj);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void set(Class<?> c, String name, Object obj, Object value) {
        try {
            field(c, name).set(obj, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Calls the method of c with that name and number of parameters; returns its result. */
    public static Object call(Class<?> c, String name, Object obj, Object... args) {
        try {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(obj, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // package-private classes of served libraries (AppCompat, Glide, Play Billing), by name
    /** The class of that name. */
    public static Class<?> cls(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** A new instance of c by its constructor with that number of parameters. */
    public static Object make(Class<?> c, Object... args) {
        try {
            for (java.lang.reflect.Constructor<?> k : c.getDeclaredConstructors()) {
                if (k.getParameterCount() == args.length) {
                    k.setAccessible(true);
                    return k.newInstance(args);
                }
            }
            throw new NoSuchMethodException(c.getName() + ".<init>");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

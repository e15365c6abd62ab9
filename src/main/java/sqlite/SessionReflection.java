package sqlite;

import app.callbacks.DependencyFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

/** SQLiteDatabase's hidden getThreadSession method, looked up once (null where it cannot be had). */
public final class SessionReflection {
    public static final Lazy threadSessionMethod = LazyKt.lazy(new DependencyFactory(2));

    private SessionReflection() {
    }
}

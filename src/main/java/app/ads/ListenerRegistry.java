/*
 * One static CopyOnWriteArrayList, so iteration sees a snapshot while others add or remove.
 */
package app.ads;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ListenerRegistry {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}

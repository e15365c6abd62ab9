package app.view;

import java.util.ArrayList;

/**
 * An {@link java.util.ArrayList} created with a given initial capacity.
 */
public final class CapacityList<T> extends ArrayList<T> {

    /**
     * @param initialCapacity The initial capacity of the list
     */
    public CapacityList(int initialCapacity) {
        // Only presizes the backing array. The list still starts empty.
        super(initialCapacity);
    }
}

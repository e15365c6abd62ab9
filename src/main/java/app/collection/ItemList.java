package app.collection;

import app.launcher.task.SharedHolder;

import java.util.AbstractList;
import java.util.List;

/** A read-only view of the list that its holder keeps in first. */
public final class ItemList extends AbstractList<Object> {
    private final SharedHolder holder;

    public ItemList(SharedHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object get(int index) {
        return ((List<?>) holder.first).get(index);
    }

    @Override
    public int size() {
        return holder.first == null ? 0 : ((List<?>) holder.first).size();
    }
}

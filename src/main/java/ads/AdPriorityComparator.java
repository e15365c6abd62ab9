package ads;

import java.util.Comparator;

/** Kind 0: slots of the manager's priority source ("admob" or "fb") first; the sort keeps config order otherwise. */
public final class AdPriorityComparator implements Comparator<Object> {
    public final AdManager manager;
    public final int kind;

    public AdPriorityComparator(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        boolean first = manager.priority.equals(((AdBean) a).source);
        return first == manager.priority.equals(((AdBean) b).source) ? 0 : first ? -1 : 1;
    }
}

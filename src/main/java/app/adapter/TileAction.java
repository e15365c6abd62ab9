package app.adapter;

/**
 * One option of the icon pack section: a colour option file of the pack (bean) under the name of
 * the tag it belongs to (item), which is the tab it is shown in.
 */
public class TileAction {
    public final Object bean;
    public final Object item;

    public TileAction(Object bean, Object item) {
        this.bean = bean;
        this.item = item;
    }

    /** Active when its colour option file is the pack the manager applied last. */
    public boolean isActive(IconPackManager manager) {
        return bean != null && bean.equals(manager.appliedPack);
    }
}

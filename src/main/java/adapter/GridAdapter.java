package adapter;

/** What a DraggableGridView takes as its adapter: the host screen's switch list holder. */
public interface GridAdapter {
}

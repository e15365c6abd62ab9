package bridge;

import java.util.Map;
import java.util.WeakHashMap;

/** The image-picker bridge of each host (a launcher), by host; a host that is gone drops its bridge. */
public final class BridgeRegistry {
    public static final Map<Object, PickerBridge> bridges = new WeakHashMap<>();
}

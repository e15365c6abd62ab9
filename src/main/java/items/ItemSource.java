package items;

import wrappers.CallbackWrapper;

/** A source asked for the items from first to second; it answers through the wrapper. */
public interface ItemSource {
    void request(CallbackWrapper wrapper, int first, int second);
}

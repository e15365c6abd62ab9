package bridge;

import app.bridge.ImagePickedListener;

/** Hands a picked image to the listener its host set, if any. */
public final class PickerBridge {
    public ImagePickedListener listener;
}

// Stand-in for androidx.window:window-extensions (the device maker's window extension API, not served): no device here has one.
package androidx.window.extensions.layout;

import java.util.List;

/** The display features (folds, hinges) of a window. */
public class WindowLayoutInfo {
    private final List<?> displayFeatures;

    public WindowLayoutInfo(List<?> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}

// Stand-in for androidx.window:window-extensions (the device maker's window extension API, not served): no device here has one.
package androidx.window.extensions.layout;

import android.app.Activity;

import java.util.function.Consumer;

/** What a device's extension implements; window code reaches it by these names. */
public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}

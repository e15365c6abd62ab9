// Stand-in for androidx.slice.compat.SliceProviderWrapperContainer (androidx.slice:slice-core, not served).
package androidx.slice.compat;

import android.content.Context;

public final class SliceProviderWrapperContainer {
    private SliceProviderWrapperContainer() {
    }

    /** The platform slice provider that forwards to an app's provider; the app reads its context. */
    public static class SliceProviderWrapper {
        public Context context;
    }
}

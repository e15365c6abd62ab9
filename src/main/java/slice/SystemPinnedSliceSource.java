/*
 * Returns pinned slice URIs directly from the system SliceManager, with no filtering and no
 * merging with other sources.
 */
package slice;

import android.app.slice.SliceManager;
import android.content.Context;
import android.net.Uri;

import app.launcher.task.ConfigInit;

import java.util.List;

public final class SystemPinnedSliceSource extends ConfigInit {
    public final SliceManager sliceManager;

    public SystemPinnedSliceSource(Context context) {
        // Looked up once at construction and reused for every load.
        this.sliceManager = context.getSystemService(SliceManager.class);
    }

    @Override
    public final List<Uri> loadPinnedSlices() {
        return this.sliceManager.getPinnedSlices();
    }
}

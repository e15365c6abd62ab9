/*
 * Concrete binding for the container and progress button. A single bit in mDirtyFlags, read and
 * written under synchronized(this), records whether a rebind is pending: invalidateAll sets it and
 * calls requestRebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.liveeffectlib.views.DownloadProgressButton;

import androidx.databinding.DataBindingComponent;

public final class DownloadButtonBindingImpl extends DownloadButtonBinding {

    // Layout view ids mapped to their binding slots
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The map holds a single view id at slot 1.
        sViewsWithIds.put(2131363620, 1);
    }

    public long mDirtyFlags;

    public DownloadButtonBindingImpl(DataBindingComponent component, View root,
                                     LinearLayout buttonContainer, DownloadProgressButton downloadButton) {
        super(component, root, buttonContainer, downloadButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole binding pass; hasPendingBindings returns false
            // afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}

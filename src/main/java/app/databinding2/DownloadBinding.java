/*
 * Binds a download view tree. The public constructor maps the root views into a five-slot array
 * using sViewsWithIds. The private constructor casts each slot into the typed fields of
 * DownloadBindingBase, clears two tags and calls invalidateAll. From then on mDirtyFlags stays
 * nonzero until executeBindings clears it, and that is what hasPendingBindings reports;
 * executeBindings writes no values to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrovan.theme.store.progress.CircleProgressBar;
import com.welrovan.theme.store.view.SafeImageView;

public final class DownloadBinding extends DownloadBindingBase {

    /**
     * Maps view ids to slot indexes 2 to 4 of the bindings array; slots 0 and 1 have no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363044, 2);
        sViewsWithIds.put(2131363487, 3);
        sViewsWithIds.put(2131364508, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * reaches invalidateAll, which narrows the value to 1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        requestRebind();
    }

    public DownloadBinding(View[] roots) {
        // Map the root views once, then hand the bound views to the main constructor.
        this(roots, androidx.databinding.ViewDataBinding.mapBindings(roots, 5, null, sViewsWithIds));
    }

    private DownloadBinding(View[] roots, Object[] bindings) {
        // The casts assume slot 2 holds the SafeImageView, 3 the CircleProgressBar, 1 the
        // ConstraintLayout and 4 the TextView; changing a slot number in sViewsWithIds without
        // changing this line breaks these casts.
        super(null, roots[0], (SafeImageView) bindings[2], (CircleProgressBar) bindings[3], (ConstraintLayout) bindings[1], (TextView) bindings[4]);
        ((CardView) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }
}

/*
 * Binding for the native ad layout. It maps fifteen view slots and keeps three of them, the native
 * ad view, the media view and the container, in its base-class fields. It binds no data, so
 * executeBindings only clears the dirty flag.
 */
package ui.nativead;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import androidx.databinding.ViewDataBinding;

public final class NativeAdBinding extends NativeAdBaseBinding {

    /**
     * Maps view ids to slots 1 to 14; slot 0 has no id entry and is read as the NativeAdView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(2131362062, 1);
        VIEWS_WITH_IDS.put(2131363215, 2);
        VIEWS_WITH_IDS.put(2131363228, 3);
        VIEWS_WITH_IDS.put(2131362918, 4);
        VIEWS_WITH_IDS.put(2131362339, 5);
        VIEWS_WITH_IDS.put(2131362844, 6);
        VIEWS_WITH_IDS.put(2131363601, 7);
        VIEWS_WITH_IDS.put(2131363791, 8);
        VIEWS_WITH_IDS.put(2131361906, 9);
        VIEWS_WITH_IDS.put(2131363709, 10);
        VIEWS_WITH_IDS.put(2131363921, 11);
        VIEWS_WITH_IDS.put(2131362091, 12);
        VIEWS_WITH_IDS.put(2131362398, 13);
        VIEWS_WITH_IDS.put(2131362397, 14);
    }

    public NativeAdBinding(View[] objects) {
        this(objects, ViewDataBinding.mapBindings(objects, 15, null, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout so they can be passed to the superclass
    private NativeAdBinding(View[] objects, Object[] bindings) {
        // Slot order matters: 0 is the ad view, 2 the media view and 3 the container. A layout
        // change that moves these breaks the casts.
        super(null, objects[0], (MediaView) bindings[2], (ConstraintLayout) bindings[3], (NativeAdView) bindings[0]);
        // Clears the ad view's tag once it has been mapped.
        this.nativeAdView.setTag(null);
        this.setRootTag(objects);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single dirty bit and schedules a rebind; hasPendingBindings stays true until
     * executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}

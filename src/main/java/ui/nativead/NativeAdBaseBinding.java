/*
 * Abstract binding holding the media view, container layout and native ad view of the native ad
 * layout, which subclasses fill from their mapped views. It passes zero as the local field count,
 * so it observes no bound fields.
 */
package ui.nativead;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final MediaView mediaView;
    public final ConstraintLayout containerLayout;
    public final NativeAdView nativeAdView;

    public NativeAdBaseBinding(DataBindingComponent bindingComponent, View root, MediaView mediaView, ConstraintLayout containerLayout, NativeAdView nativeAdView) {
        super(0, root, bindingComponent);
        this.mediaView = mediaView;
        this.containerLayout = containerLayout;
        this.nativeAdView = nativeAdView;
    }
}

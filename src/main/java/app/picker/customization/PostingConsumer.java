/*
 * For each WallpaperSection it receives, posts a kind-0 MultiTaskRunnable on the fragment's scroll
 * view. The section's view is then built and added in a later UI message rather than immediately.
 * Posts run in queue order, so sections are added in the order this consumer sees them.
 */
package app.picker.customization;

import android.view.View;
import android.view.ViewGroup;


import java.util.function.Consumer;

import app.callbacks.WallpaperSection;

public final class PostingConsumer implements Consumer {
    public final ThemePickerFragment fragment;
    public final View pendingView;
    public final View rootView;
    public final ViewGroup container;

    public PostingConsumer(ThemePickerFragment themePickerFragment, View pendingView, View rootView, ViewGroup container) {
        this.fragment = themePickerFragment;
        this.pendingView = pendingView;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public final void accept(Object item) {
        // An item that is not a WallpaperSection throws ClassCastException.
        WallpaperSection section = (WallpaperSection) item;
        this.fragment.scrollView.post(new MultiTaskRunnable(this.fragment, this.pendingView, section, this.rootView, this.container));
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}

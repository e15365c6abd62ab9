/*
 * Consumer that calls attach on each WallpaperSection it receives, the call paired with the detach
 * in FilterPredicate kind 0.
 */
package app.picker.customization;


import java.util.function.Consumer;

import app.callbacks.WallpaperSection;

public final class ReleaseConsumer implements Consumer {
    @Override
    public final void accept(Object item) {
        ((WallpaperSection) item).attach();
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}

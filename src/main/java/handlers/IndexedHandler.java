package handlers;

import app.layout.base.LoadCallback;

/**
 * The theme picker's save callbacks, one kind per use: 11 the icon backs, 12 the icon shapes (both
 * saved on Apply, where nothing waits for the outcome) and 9 the injector's wallpaper status
 * checker, which is only kept as the injector's shared instance.
 */
public final class IndexedHandler implements LoadCallback {
    public final int kind;

    public IndexedHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}

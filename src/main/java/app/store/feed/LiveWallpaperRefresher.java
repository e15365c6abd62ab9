/*
 * Coroutine body that redraws the live wallpaper feed after its item list changes, hiding the
 * header once at least one item exists.
 */
package app.store.feed;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import kotlinx.coroutines.CoroutineScope;

public final class LiveWallpaperRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final LiveWallpaperFeedView feedView;

    /**
     * Arity 2 matches the Function2 this lambda implements.
     */
    public LiveWallpaperRefresher(LiveWallpaperFeedView feedView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LiveWallpaperRefresher(this.feedView, continuation);
    }

    /**
     * Creates a fresh instance and runs its body directly. With no suspension point, the work is
     * done by the time Unit is returned.
     */
    public final Object invoke(Object scope, Object completion) {
        LiveWallpaperRefresher liveWallpaperRefresher =
                (LiveWallpaperRefresher) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        liveWallpaperRefresher.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        LiveWallpaperFeedView view = this.feedView;
        view.getWallpaperItems().size();
        // The header is only ever hidden here. With an empty list its visibility stays as it was,
        // but the adapter is notified in both cases. The method touches views, so it must run on
        // the main thread.
        if (view.getWallpaperItems().size() > 0) {
            view.getBinding().headerView.setVisibility(android.view.View.GONE);
        }
        view.getAdapter().notifyDataSetChanged();

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that hides the wallpaper feed's header and redraws its list, for use once the
 * feed's items are in place.
 */
package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperFeedUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WallpaperFeedView feedView;

    /**
     * Arity 2 matches the Function2 this lambda implements.
     */
    public WallpaperFeedUpdater(WallpaperFeedView feedView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WallpaperFeedUpdater(this.feedView, continuation);
    }

    /**
     * Creates a fresh instance and runs its body straight away. With no suspension point, the
     * header is hidden and the adapter notified before Unit is returned.
     */
    public final Object invoke(Object scope, Object completion) {
        WallpaperFeedUpdater wallpaperFeedUpdater =
                (WallpaperFeedUpdater) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        wallpaperFeedUpdater.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        WallpaperFeedView view = this.feedView;
        // The header is hidden without checking the item count, so calling this with an empty list
        // still hides it. It changes views, so it must run on the main thread.
        view.getBinding().headerView.setVisibility(android.view.View.GONE);
        view.getAdapter().notifyDataSetChanged();

        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that only tells the wallpaper feed's adapter that its whole data set changed, so
 * every visible row rebinds.
 */
package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperFeedNotifier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WallpaperFeedView feedView;

    /**
     * Arity 2 matches the Function2 this lambda implements.
     */
    public WallpaperFeedNotifier(WallpaperFeedView feedView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WallpaperFeedNotifier(this.feedView, continuation);
    }

    /**
     * Creates a fresh instance and runs its body straight away. There is no suspension point, so
     * the adapter has been notified when Unit is returned.
     */
    public final Object invoke(Object scope, Object completion) {
        WallpaperFeedNotifier wallpaperFeedNotifier =
                (WallpaperFeedNotifier) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        wallpaperFeedNotifier.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // notifyDataSetChanged acts on the RecyclerView, so this coroutine has to run on the main
        // thread. The item list itself is left unchanged.
        this.feedView.getAdapter().notifyDataSetChanged();

        return kotlin.Unit.INSTANCE;
    }
}

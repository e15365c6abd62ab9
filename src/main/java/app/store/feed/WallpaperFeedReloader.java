/*
 * Coroutine body that triggers WallpaperFeedView.loadWallpaperData for the stored wallpaper feed,
 * keeping no other state.
 */
package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import kotlinx.coroutines.CoroutineScope;

public final class WallpaperFeedReloader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WallpaperFeedView feedView;

    /**
     * Arity 2 matches the Function2 this lambda implements.
     */
    public WallpaperFeedReloader(WallpaperFeedView feedView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WallpaperFeedReloader(this.feedView, continuation);
    }

    /**
     * Makes a new instance via create and executes its body at once. Nothing suspends, so the
     * wallpaper data has been loaded when Unit comes back.
     */
    public final Object invoke(Object scope, Object completion) {
        WallpaperFeedReloader wallpaperFeedReloader =
                (WallpaperFeedReloader) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        wallpaperFeedReloader.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown here. The Unit from invoke
        // passes through, and loading continues.
        kotlin.ResultKt.throwOnFailure(obj);

        WallpaperFeedView.loadWallpaperData(this.feedView);

        return kotlin.Unit.INSTANCE;
    }
}

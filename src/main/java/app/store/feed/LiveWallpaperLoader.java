/*
 * Coroutine body that fills the live wallpaper feed from cached JSON. It reads and parses the
 * cache into a list, shuffles a copy, and posts a swap of the feed's items to the main executor.
 * When nothing was parsed, it also starts a WallpaperCacheLoader task whose callback is a
 * MultiCallbackHandler on the feed.
 */
package app.store.feed;

import com.welrovan.os14.launcher.util.Executors;
import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import kotlinx.coroutines.CoroutineScope;
import app.launcher.ui.MultiCallbackHandler;
import live.wallpaper.ui.WallpaperCacheLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public final class LiveWallpaperLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final LiveWallpaperFeedView feedView;

    /**
     * Arity 2 matches the Function2 this lambda implements.
     */
    public LiveWallpaperLoader(LiveWallpaperFeedView feedView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LiveWallpaperLoader(this.feedView, continuation);
    }


    /**
     * Builds a fresh instance through create and runs its body at once. The body has no suspension
     * point, so the work finishes before invoke returns Unit.
     */
    public final Object invoke(Object scope, Object completion) {
        LiveWallpaperLoader liveWallpaperLoader =
                (LiveWallpaperLoader) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        liveWallpaperLoader.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        LiveWallpaperFeedView feedView = this.feedView;
        int columns = LiveWallpaperFeedView.defaultColumns;
        feedView.getClass();

        ArrayList arrayList = new ArrayList();

        // A read or parse failure is only logged. The feed then gets whatever arrayList holds,
        // which is empty if reading the file failed.
        try {
            String readCacheFile =
                    WallpaperCacheLoader.readCacheFile(feedView.getContext());
            WallpaperCacheLoader.parseWallpapers(new JSONObject(readCacheFile),
                    arrayList, feedView.getCategoryInfos());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shuffles a copy and leaves arrayList in parse order. Both lists have the same size,
        // which keeps the subList bound valid: 35 parsed items show 20, and 8 parsed items show 8.
        List list = kotlin.collections.CollectionsKt.toMutableList(arrayList);
        Collections.shuffle(list);

        // Keep at most 20 randomly picked wallpapers.
        int min = Math.min(20, arrayList.size());
        // This runs off the UI thread, so the swap is posted to it, before any fetch below. The
        // items are replaced, so a reload replaces them and a failed parse leaves the feed empty.
        Executors.MAIN_EXECUTOR.execute(() -> {
            feedView.getWallpaperItems().clear();
            feedView.getWallpaperItems().addAll(((ArrayList) list).subList(0, min));
            feedView.getAdapter().notifyDataSetChanged();
        });

        // An empty result starts a WallpaperCacheLoader run. The swap to an empty feed has already
        // been queued on the main executor at this point.
        if (arrayList.isEmpty()) {
            WallpaperCacheLoader wallpaperCacheLoader = new WallpaperCacheLoader(feedView.getContext());
            wallpaperCacheLoader.callback = new MultiCallbackHandler(feedView, 25);
            wallpaperCacheLoader.execute(new Void[0]);
        }

        return kotlin.Unit.INSTANCE;
    }
}

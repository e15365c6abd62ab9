package app.store.feed;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import eg.e0_2;
import app.launcher.ui.MultiCallbackHandler;
import live.wallpaper.ui.WallpaperCacheLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Fills the live feed's wallpaper list from the cached wallpaper JSON and keeps a random pick of
 * it.
 */
public final class LiveWallpaperLoader extends kf.i_2 implements sf.p_2 {

    public final LiveWallpaperFeedView feedView;

    public LiveWallpaperLoader(LiveWallpaperFeedView feedView, if_.c_2 continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final if_.c_2 create(Object obj, if_.c_2 continuation) {
        return new LiveWallpaperLoader(this.feedView, continuation);
    }


    /**
     * Runs the body at once on a fresh instance and returns the unit value whatever the body
     * returns.
     */
    public final Object invoke(Object scope, Object completion) {
        LiveWallpaperLoader liveWallpaperLoader =
                (LiveWallpaperLoader) create((e0_2) scope, (if_.c_2) completion);
        ef.l_2 unit = ef.l_2.a;
        liveWallpaperLoader.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        jf.a_2 coroutineSingletons = jf.a_2.COROUTINE_SUSPENDED;
        w4.s_2.N(obj);

        LiveWallpaperFeedView feedView = this.feedView;
        int columns = LiveWallpaperFeedView.defaultColumns;
        feedView.getClass();

        ArrayList arrayList = new ArrayList();
        // The list is cleared first, so a reload replaces the items and a failed parse leaves the
        // feed empty.
        feedView.wallpaperItems.clear();

        try {
            String readCacheFile =
                    WallpaperCacheLoader.readCacheFile(feedView.getContext());
            WallpaperCacheLoader.parseWallpapers(new JSONObject(readCacheFile),
                    arrayList, feedView.categoryInfos);
        } catch (Exception e) {
            // Any read or parse failure is only logged; arrayList then holds whatever was parsed,
            // possibly nothing.
            e.printStackTrace();
        }

        // With nothing cached, a loader fetches the data and reports through MultiCallbackHandler;
        // this pass still leaves the feed empty.
        if (arrayList.isEmpty()) {
            WallpaperCacheLoader wallpaperCacheLoader = new WallpaperCacheLoader(feedView.getContext());
            wallpaperCacheLoader.callback = new MultiCallbackHandler(feedView, 25);
            wallpaperCacheLoader.execute(new Void[0]);
        }

        List list = ff.k_2.T0(arrayList);
        // Shuffling makes the subList below a random pick rather than the first entries.
        Collections.shuffle(list);

        // Keep at most 20 randomly picked wallpapers.
        int min = Math.min(20, arrayList.size());
        feedView.wallpaperItems.addAll(((ArrayList) list).subList(0, min));

        return ef.l_2.a;
    }
}

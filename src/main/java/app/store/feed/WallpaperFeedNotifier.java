package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import eg.e0_2;

/**
 * Only notifies the wallpaper feed's adapter; the empty view keeps its current visibility.
 */
public final class WallpaperFeedNotifier extends kf.i_2 implements sf.p_2 {

    public final WallpaperFeedView feedView;

    public WallpaperFeedNotifier(WallpaperFeedView feedView, if_.c_2 continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final if_.c_2 create(Object obj, if_.c_2 continuation) {
        return new WallpaperFeedNotifier(this.feedView, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        WallpaperFeedNotifier wallpaperFeedNotifier =
                (WallpaperFeedNotifier) create((e0_2) scope, (if_.c_2) completion);
        ef.l_2 unit = ef.l_2.a;
        wallpaperFeedNotifier.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        jf.a_2 coroutineSingletons = jf.a_2.COROUTINE_SUSPENDED;
        w4.s_2.N(obj);

        // Notifies the whole data set, so every visible card is rebound, not just the changed
        // ones.
        this.feedView.getAdapter().notifyDataSetChanged();

        return ef.l_2.a;
    }
}

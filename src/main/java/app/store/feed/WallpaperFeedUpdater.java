package app.store.feed;

import com.welrovan.theme.store.view.WallpaperFeedView;

import eg.e0_2;

/**
 * Hides the empty view without checking the list, then notifies the adapter.
 */
public final class WallpaperFeedUpdater extends kf.i_2 implements sf.p_2 {

    public final WallpaperFeedView feedView;

    public WallpaperFeedUpdater(WallpaperFeedView feedView, if_.c_2 continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final if_.c_2 create(Object obj, if_.c_2 continuation) {
        return new WallpaperFeedUpdater(this.feedView, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        WallpaperFeedUpdater wallpaperFeedUpdater =
                (WallpaperFeedUpdater) create((e0_2) scope, (if_.c_2) completion);
        ef.l_2 unit = ef.l_2.a;
        wallpaperFeedUpdater.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        jf.a_2 coroutineSingletons = jf.a_2.COROUTINE_SUSPENDED;
        w4.s_2.N(obj);

        WallpaperFeedView view = this.feedView;
        // Unlike the live feed refresher, this hides the empty view even when the wallpaper list
        // is empty.
        view.getBinding().emptyView.setVisibility(android.view.View.GONE);
        view.getAdapter().notifyDataSetChanged();

        return ef.l_2.a;
    }
}

package app.store.feed;

import com.welrovan.theme.store.view.LiveWallpaperFeedView;

import eg.e0_2;

/**
 * Updates the live wallpaper feed's screen after its list has changed.
 */
public final class LiveWallpaperRefresher extends kf.i_2 implements sf.p_2 {

    public final LiveWallpaperFeedView feedView;

    public LiveWallpaperRefresher(LiveWallpaperFeedView feedView, if_.c_2 continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final if_.c_2 create(Object obj, if_.c_2 continuation) {
        return new LiveWallpaperRefresher(this.feedView, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        LiveWallpaperRefresher liveWallpaperRefresher =
                (LiveWallpaperRefresher) create((e0_2) scope, (if_.c_2) completion);
        ef.l_2 unit = ef.l_2.a;
        liveWallpaperRefresher.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        jf.a_2 coroutineSingletons = jf.a_2.COROUTINE_SUSPENDED;
        w4.s_2.N(obj);

        LiveWallpaperFeedView view = this.feedView;
        view.getWallpaperItems().size();
        // The empty view is only hidden here, never shown, so an empty list keeps its current
        // visibility.
        if (view.getWallpaperItems().size() > 0) {
            view.getBinding().emptyView.setVisibility(android.view.View.GONE);
        }
        // The adapter is notified even when the list is empty.
        view.getAdapter().notifyDataSetChanged();

        return ef.l_2.a;
    }
}

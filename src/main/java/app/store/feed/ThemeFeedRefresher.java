package app.store.feed;

import com.welrovan.theme.store.view.ThemeFeedView;

import eg.e0_2;

/**
 * Reloads the captured theme feed through ThemeFeedView.loadThemeData; create builds a new
 * instance per continuation, each holding the same view.
 */
public final class ThemeFeedRefresher extends kf.i_2 implements sf.p_2 {

    public final ThemeFeedView feedView;

    public ThemeFeedRefresher(ThemeFeedView feedView, if_.c_2 continuation) {
        super(2, continuation);
        this.feedView = feedView;
    }

    public final if_.c_2 create(Object obj, if_.c_2 continuation) {
        return new ThemeFeedRefresher(this.feedView, continuation);
    }

    /**
     * Runs the body at once and returns the unit value.
     */
    public final Object invoke(Object scope, Object completion) {
        ThemeFeedRefresher themeFeedRefresher =
                (ThemeFeedRefresher) create((e0_2) scope, (if_.c_2) completion);
        ef.l_2 unit = ef.l_2.a;
        themeFeedRefresher.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        jf.a_2 coroutineSingletons = jf.a_2.COROUTINE_SUSPENDED;
        w4.s_2.N(obj);

        ThemeFeedView.loadThemeData(this.feedView);

        return ef.l_2.a;
    }
}

package app.progress;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import image.options.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Overrides cast results back to AppRequestOptions so chained calls keep this type. A cast throws
 * if the parent returns another type.
 */
final public class AppRequestOptions extends RequestOptions
{

    @Override
    public final BaseRequestOptions D(m6.f_2 transformation) {
        // Goes through A(transformation, true) instead of the parent D. The result must still be
        // this type, or the cast throws.
        return (AppRequestOptions)A(transformation, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (AppRequestOptions)super.E();
    }

    public final AppRequestOptions applyOptions(RequestOptions options) {
        // Merges the given options into this instance through the parent b. AppRequestManager.o
        // uses this to wrap plain RequestOptions.
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions baseRequestOptions) {
        return (AppRequestOptions) super.b(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone and e_5 share the parent e_5, so both give the same kind of copy.
        return (AppRequestOptions)super.e_5();
    }

    @Override
    public final BaseRequestOptions d() {
        throw null;
    }

    @Override
    public final BaseRequestOptions e_5() {
        return (AppRequestOptions)super.e_5();
    }

    @Override
    public final BaseRequestOptions f(Class resourceClass) {
        return (AppRequestOptions)super.f(resourceClass);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.g(strategy);
    }

    @Override
    public final BaseRequestOptions i() {
        return (AppRequestOptions)super.i();
    }

    @Override
    public final BaseRequestOptions j(DownsampleStrategy strategy) {
        // Stores the strategy under the DownsampleStrategy.f option through this class's w, so the
        // result keeps this type.
        return (AppRequestOptions)w(DownsampleStrategy.f, strategy);
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestOptions)super.k();
    }

    @Override
    public final BaseRequestOptions m() {
        // Only sets q and returns this. The parent m is not called.
        q = true;
        return this;
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppRequestOptions)super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestOptions)super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestOptions)super.p();
    }

    @Override
    public final BaseRequestOptions r(int width, int height) {
        return (AppRequestOptions)super.r(width, height);
    }

    @Override
    public final BaseRequestOptions s() {
        return (AppRequestOptions)super.s();
    }

    @Override
    public final BaseRequestOptions t(Drawable drawable) {
        return (AppRequestOptions)super.t(drawable);
    }

    @Override
    public final BaseRequestOptions u(Priority priority) {
        return (AppRequestOptions)super.u(priority);
    }

    @Override
    public final BaseRequestOptions w(Option option, Object obj) {
        return (AppRequestOptions)super.w(option, obj);
    }

    @Override
    public final BaseRequestOptions x(c6.e_2 key) {
        return (AppRequestOptions)super.x(key);
    }

    @Override
    public final BaseRequestOptions y(float multiplier) {
        return (AppRequestOptions)super.y(multiplier);
    }

    // always passes true, whatever the argument
    @Override
    public final BaseRequestOptions z(boolean skip) {
        return (AppRequestOptions)super.z(true);
    }
}

package app.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import image.options.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Overrides cast results back to AppRequestBuilder so chained calls keep this type. The casts hold
 * only while AppRequestManager.a creates the builders.
 */
final public class AppRequestBuilder extends RequestBuilder
{

    @Override
    public final BaseRequestOptions D(m6.f_2 transformation) {
        return (AppRequestBuilder)A(transformation, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (AppRequestBuilder)super.E();
    }

    @Override
    public final RequestBuilder F(RequestListener listener)
    {
        // Calls the parent for its effect and then returns this, so no cast is needed.
        super.F(listener);
        return this;
    }

    @Override
    public final BaseRequestOptions b(BaseRequestOptions baseRequestOptions) {
        // Routes to G_2, the builder-level apply, rather than the options-level b.
        return (AppRequestBuilder) super.G_2(baseRequestOptions);
    }

    @Override
    public final Object clone() {
        // clone and e_5 both copy through H_2.
        return (AppRequestBuilder) super.H_2();
    }

    @Override
    public final BaseRequestOptions d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    public final BaseRequestOptions e_5() {
        return (AppRequestBuilder)super.H_2();
    }

    @Override
    public final BaseRequestOptions f(Class resourceClass) {
        return (AppRequestBuilder)super.f(resourceClass);
    }

    @Override
    public final BaseRequestOptions g(DiskCacheStrategy strategy) {
        return (AppRequestBuilder)super.g(strategy);
    }

    @Override
    public final BaseRequestOptions h() {
        return (AppRequestBuilder)super.h();
    }

    @Override
    public final BaseRequestOptions i() {
        return (AppRequestBuilder)super.i();
    }

    @Override
    public final BaseRequestOptions j(DownsampleStrategy strategy) {
        // Stores the strategy under the DownsampleStrategy.f option through this class's w.
        return (AppRequestBuilder)w(DownsampleStrategy.f, strategy);
    }

    @Override
    public final BaseRequestOptions k() {
        return (AppRequestBuilder)super.k();
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppRequestBuilder)super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppRequestBuilder)super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppRequestBuilder)super.p();
    }

    @Override
    public final BaseRequestOptions r(int width, int height) {
        return (AppRequestBuilder)super.r(width, height);
    }

    @Override
    public final BaseRequestOptions s() {
        return (AppRequestBuilder)super.s();
    }

    @Override
    public final BaseRequestOptions t(Drawable drawable) {
        return (AppRequestBuilder)super.t(drawable);
    }

    @Override
    public final BaseRequestOptions u(Priority priority) {
        return (AppRequestBuilder)super.u(priority);
    }

    @Override
    public final BaseRequestOptions w(Option option, Object obj) {
        return (AppRequestBuilder)super.w(option, obj);
    }

    @Override
    public final BaseRequestOptions x(c6.e_2 key) {
        return (AppRequestBuilder)super.x(key);
    }

    @Override
    public final BaseRequestOptions y(float multiplier) {
        return (AppRequestBuilder)super.y(multiplier);
    }

    @Override
    public final BaseRequestOptions z(boolean skip) {
        return (AppRequestBuilder)super.z(skip);
    }

    @Override
    public final RequestBuilder G_2(BaseRequestOptions baseRequestOptions) {
        return (AppRequestBuilder)super.G_2(baseRequestOptions);
    }

    @Override
    public final RequestBuilder H_2() {
        return (AppRequestBuilder)super.H_2();
    }

    @Override
    public final RequestBuilder L(ColorDrawable colorDrawable) {
        return (AppRequestBuilder)super.L(colorDrawable);
    }

    @Override
    public final RequestBuilder M(Uri uri) {
        // M, N, P and Q store the model in z and set C directly. The parent versions are not
        // called.
        z = uri;
        C = true;
        return this;
    }

    @Override
    public final RequestBuilder N(File file) {
        z = file;
        C = true;
        return this;
    }

    @Override
    public final RequestBuilder O(Integer integer) {
        return (AppRequestBuilder)super.O(integer);
    }

    @Override
    public final RequestBuilder P(Object obj) {
        z = obj;
        C = true;
        return this;
    }

    @Override
    public final RequestBuilder Q(String s) {
        z = s;
        C = true;
        return this;
    }

    @Override
    public final RequestBuilder S() {
        // Calls the parent for its effect and then returns this unchanged.
        super.S();
        return this;
    }

    @Override
    public final RequestBuilder T(TransitionOptions transitionOptions) {
        // Stores the transition options in y without calling the parent.
        y = transitionOptions;
        return this;
    }

    /**
     * Arguments go to RequestBuilder in the same order. AppRequestManager.a is where instances are
     * created.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}

/*
 * Narrows a Glide request builder so that each chained option, load and clone call hands back this
 * class instead of the plain parent type. Every override delegates to the parent and casts the
 * result. Each cast succeeds only while the parent returns this builder or a copy made through
 * clone. Instances come from AppRequestManager.as, which passes the Glide instance, the owning
 * manager, the resource class and the context straight to the constructor.
 */
package app.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

final public class AppRequestBuilder extends RequestBuilder
{

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // The transformation is applied to the decoded resource. As with the other casts here,
        // this holds while the parent hands back this builder or a clone of it.
        return (AppRequestBuilder)super.transform(transformation);
    }

    @Override
    public final BaseRequestOptions centerInside() {
        return (AppRequestBuilder)super.centerInside();
    }

    @Override
    public final RequestBuilder listener(RequestListener listener)
    {
        // Returns the builder the parent returns, which may be a clone.
        return (AppRequestBuilder) super.listener(listener);
    }

    @Override
    public final RequestBuilder apply(BaseRequestOptions baseRequestOptions) {
        // The builder-level apply.
        return (AppRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    public final AppRequestBuilder clone() {
        // Object-level cloning keeps the runtime class, so the copy is an AppRequestBuilder and
        // this cast cannot fail. Every other cast that may see a clone relies on this.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public final BaseRequestOptions centerCrop() {
        // Center-crop fills the whole target and crops the overflow. For example, a 400 by 200
        // image in a 100 by 100 target is scaled to 200 by 100 and cut to the middle 100 by 100.
        return (AppRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppRequestBuilder)super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder)super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions dontAnimate() {
        return (AppRequestBuilder)super.dontAnimate();
    }

    @Override
    public final BaseRequestOptions dontTransform() {
        return (AppRequestBuilder)super.dontTransform();
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under the DownsampleStrategy.OPTION option through this class's set.
        return (AppRequestBuilder)set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions fitCenter() {
        return (AppRequestBuilder)super.fitCenter();
    }

    @Override
    public final BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder)super.optionalCenterCrop();
    }

    @Override
    public final BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder)super.optionalCenterInside();
    }

    @Override
    public final BaseRequestOptions optionalCircleCrop() {
        // The optional transforms leave resource types they cannot handle as they are instead of
        // failing.
        return (AppRequestBuilder)super.optionalCircleCrop();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // Requests a fixed target size in pixels instead of the size taken from the target. For
        // example, override(200, 100) loads a 200 by 100 image.
        return (AppRequestBuilder)super.override(width, height);
    }

    @Override
    public final BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder)super.optionalFitCenter();
    }

    @Override
    public final BaseRequestOptions placeholder(Drawable drawable) {
        return (AppRequestBuilder)super.placeholder(drawable);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (AppRequestBuilder)super.priority(priority);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object obj) {
        return (AppRequestBuilder)super.set(option, obj);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (AppRequestBuilder)super.signature(key);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float multiplier) {
        // Scales the target size. With 0.5, a 400 by 300 target is loaded at 200 by 150, and the
        // parent accepts values from 0 to 1.
        return (AppRequestBuilder)super.sizeMultiplier(multiplier);
    }

    @Override
    public final BaseRequestOptions skipMemoryCache(boolean skip) {
        // Passes the caller's flag on as given; true keeps this request out of the memory cache.
        return (AppRequestBuilder)super.skipMemoryCache(skip);
    }

    @Override
    public final RequestBuilder load(Drawable colorDrawable) {
        // Like every load here, this returns the parent's result cast back, so calls chained after
        // load keep the narrowed type.
        return (AppRequestBuilder)super.load(colorDrawable);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        // The loads of Uri, File, Object and String store the model and mark it set.
        return (AppRequestBuilder)super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (AppRequestBuilder)super.load(file);
    }

    @Override
    public final RequestBuilder load(Integer integer) {
        // The parent treats an Integer model as an Android resource id.
        return (AppRequestBuilder)super.load(integer);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (AppRequestBuilder)super.load(obj);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (AppRequestBuilder)super.load(s);
    }

    @Override
    public final BaseRequestOptions autoClone() {
        // The parent is called only for its effect on this builder. Its return value is dropped
        // and this same builder is returned.
        super.autoClone();
        return this;
    }

    @Override
    public final RequestBuilder transition(TransitionOptions transitionOptions) {
        return (AppRequestBuilder)super.transition(transitionOptions);
    }

    /**
     * resourceClass fixes what the builder decodes to, such as Drawable.class when it is called
     * from AppRequestManager.asDrawable.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}

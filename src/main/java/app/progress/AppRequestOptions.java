/*
 * Narrows Glide's RequestOptions so each chained call returns AppRequestOptions, which lets
 * AppRequestManager store and chain its defaults as this type. Each override calls the parent and
 * casts the result. The cast succeeds while the parent returns this object or a clone, since
 * cloning keeps the runtime class.
 */
package app.progress;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

final public class AppRequestOptions extends RequestOptions
{

    @Override
    public final AppRequestOptions transform(Transformation transformation) {
        // The result must still be this type, or the cast throws.
        return (AppRequestOptions)super.transform(transformation);
    }

    @Override
    public final AppRequestOptions centerInside() {
        // Center-inside scales down only, with no cropping. A 400 by 200 image in a 100 by 100
        // target becomes 100 by 50, while a 50 by 50 image stays 50 by 50.
        return (AppRequestOptions)super.centerInside();
    }

    public final AppRequestOptions applyOptions(RequestOptions options) {
        // Merges the given options into this instance through the parent apply.
        // AppRequestManager.setRequestOptions uses this to wrap plain RequestOptions.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final AppRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        // Takes the broader BaseRequestOptions, so builder-level options can be merged too. Values
        // set explicitly in the argument replace the ones already held here.
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public final AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final AppRequestOptions clone() {
        // Object cloning keeps the runtime class, so the copy is an AppRequestOptions and this
        // cast cannot fail.
        return (AppRequestOptions)super.clone();
    }

    @Override
    public final AppRequestOptions centerCrop() {
        throw null;
    }

    @Override
    public final AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions)super.decode(resourceClass);
    }

    @Override
    public final AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    public final AppRequestOptions dontTransform() {
        return (AppRequestOptions)super.dontTransform();
    }

    @Override
    public final AppRequestOptions downsample(DownsampleStrategy strategy) {
        // Stores the strategy under the DownsampleStrategy.OPTION option through this class's set, so
        // the result keeps this type.
        return (AppRequestOptions)set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final AppRequestOptions fitCenter() {
        // Fit-center keeps the aspect ratio and scales up as well as down. A 400 by 200 image in a
        // 100 by 100 target becomes 100 by 50, and a 50 by 50 image becomes 100 by 100.
        return (AppRequestOptions)super.fitCenter();
    }

    @Override
    public final AppRequestOptions lock() {
        // Only marks the options locked and returns this.
        return (AppRequestOptions)super.lock();
    }

    @Override
    public final AppRequestOptions optionalCenterCrop() {
        // The optional transforms leave resource types they cannot handle unchanged instead of
        // failing.
        return (AppRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public final AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions)super.optionalCenterInside();
    }

    @Override
    public final AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions)super.optionalCircleCrop();
    }

    @Override
    public final AppRequestOptions override(int width, int height) {
        // Asks for a fixed size in pixels. For example, override(200, 100) loads a 200 by 100
        // image whatever size the target has.
        return (AppRequestOptions)super.override(width, height);
    }

    @Override
    public final AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions)super.optionalFitCenter();
    }

    @Override
    public final AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions)super.placeholder(drawable);
    }

    @Override
    public final AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    @Override
    public final AppRequestOptions set(Option option, Object obj) {
        // downsample reaches the parent through here too. The value is stored under the given
        // Option key.
        return (AppRequestOptions)super.set(option, obj);
    }

    @Override
    public final AppRequestOptions signature(Key key) {
        // The signature key becomes part of the cache key, so a new key makes the load miss
        // entries cached under the old one.
        return (AppRequestOptions)super.signature(key);
    }

    @Override
    public final AppRequestOptions sizeMultiplier(float multiplier) {
        // Scales the target size. With 0.25, a 400 by 400 target is loaded at 100 by 100.
        return (AppRequestOptions)super.sizeMultiplier(multiplier);
    }

    // always passes true, whatever the argument
    @Override
    public final AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions)super.skipMemoryCache(true);
    }
}

/*
 * Replaces Glide's request manager so that each builder it makes is an AppRequestBuilder and each
 * stored default options object is an AppRequestOptions. The typed load calls go through
 * asDrawable, which goes through the overridden as, so their casts hold. setRequestOptions
 * converts plain RequestOptions before they are stored.
 */
package app.progress;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

final public class AppRequestManager extends RequestManager
{

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context1) {
        super(glide, lifecycle, treeNode, context1);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // This is the one place builders are created. glide and context are the parent's fields,
        // and this manager is passed as the owner.
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        // The cast holds while the parent builds its bitmap builder through the overridden as.
        return (AppRequestBuilder)super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        // Builds a Drawable builder directly through as.
        return (AppRequestBuilder)as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Drawable colorDrawable) {
        return (AppRequestBuilder)super.load(colorDrawable);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (AppRequestBuilder)super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (AppRequestBuilder)super.load(file);
    }

    @Override
    public final RequestBuilder load(Object comparable) {
        return (AppRequestBuilder)super.load(comparable);
    }

    @Override
    public final RequestBuilder load(Integer integer) {
        return (AppRequestBuilder)super.load(integer);
    }

    @Override
    public final RequestBuilder load(String s) {
        return (AppRequestBuilder)super.load(s);
    }

    @Override
    public final RequestManager setDefaultRequestOptions(RequestOptions options)
    {
        // Holds this manager's lock while the parent replaces the defaults, then returns this
        // manager rather than the parent's result.
        synchronized (this) {
            super.setDefaultRequestOptions(options);
        }
        return this;
    }

    @Override
    protected final void setRequestOptions(RequestOptions options)
    {
        // Both branches hand the parent an AppRequestOptions. A plain one is merged into a fresh
        // instance, so the caller's own object is never the one stored.
        if((options instanceof AppRequestOptions))
            super.setRequestOptions(options);
        else
            super.setRequestOptions((new AppRequestOptions()).applyOptions(options));
    }
}

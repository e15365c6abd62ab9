package app.progress;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Hands out AppRequestBuilder for every load, and wraps options into AppRequestOptions.
 */
final public class AppRequestManager extends RequestManager
{

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context1) {
        super(glide, lifecycle, treeNode, context1);
    }

    @Override
    public final RequestBuilder a(Class resourceClass) {
        // This is the builder factory. The casts in the other methods succeed only when the parent
        // builds through here.
        return new AppRequestBuilder(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder b() {
        return (AppRequestBuilder)super.b();
    }

    @Override
    public final RequestBuilder c() {
        // Builds a Drawable builder directly through a.
        return (AppRequestBuilder)a(Drawable.class);
    }

    @Override
    public final RequestBuilder e(ColorDrawable colorDrawable) {
        return (AppRequestBuilder)super.e(colorDrawable);
    }

    @Override
    public final RequestBuilder f(Uri uri) {
        return (AppRequestBuilder)super.f(uri);
    }

    @Override
    public final RequestBuilder g(File file) {
        return (AppRequestBuilder)super.g(file);
    }

    @Override
    public final RequestBuilder h(Comparable comparable) {
        return (AppRequestBuilder)super.h(comparable);
    }

    @Override
    public final RequestBuilder i(Integer integer) {
        return (AppRequestBuilder)super.i(integer);
    }

    @Override
    public final RequestBuilder j(String s) {
        return (AppRequestBuilder)super.j(s);
    }

    @Override
    public final RequestManager n(RequestOptions options)
    {
        // The parent call runs under this manager's lock, and the method returns this for
        // chaining.
        synchronized (this) {
            super.n(options);
        }
        return this;
    }

    @Override
    public final void o(RequestOptions options)
    {
        // Plain options are merged into a new AppRequestOptions first, so the parent always
        // receives that type.
        if((options instanceof AppRequestOptions))
            super.o(options);
        else
            super.o((new AppRequestOptions()).applyOptions(options));
    }
}

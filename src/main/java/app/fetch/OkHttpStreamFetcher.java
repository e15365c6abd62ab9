/*
 * Streams a URL's body asynchronously: e builds a request from the url and its headers, stores the
 * callback and enqueues the call with this object as the response handler. onResponse or onFailure
 * then reports through that callback. cancel stops a call in flight, and b closes whatever stream
 * and body were opened and drops the callback.
 */
package app.fetch;

import android.util.Log;

import com.bumptech.glide.h_2;

import d6.e_2;

import j6.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import qg.h0_2;
import qg.j0_2;
import qg.k0;
import qg.k_2;
import qg.l_2;
import qg.p0_2;
import qg.t0_2;

import z6.d_2;

import app.util2.AppUtils;

/**
 * Fetches remote {@link InputStream}s using the okhttp library.
 */
public final class OkHttpStreamFetcher implements e_2, l_2 {
    public final h0_2 client;
    public final m_2 url;
    public d_2 dataStream;
    public t0_2 responseBody;

    public d6.d_2 callback;
    /**
     * Volatile so that cancel, which may run on another thread, sees the call set in e.
     */
    public volatile k_2 call;

    public OkHttpStreamFetcher(h0_2 client, m_2 url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public final Class a() {
        return InputStream.class;
    }

    /**
     * A close error on the stream is ignored, so the response body is still closed and the
     * callback dropped.
     */
    @Override
    public final void b() {
        try {
            InputStream inputStream = dataStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public final void cancel() {
        k_2 call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public final int d() {
        return 2;
    }

    @Override
    public final void e(h_2 priority, d6.d_2 callback) {
        j0_2 requestBuilder = new j0_2();
        requestBuilder.g(url.d());
        for (Map.Entry headerEntry : (Set<Map.Entry>) url.b.b().entrySet()) {
            requestBuilder.a((String) headerEntry.getKey(), (String) headerEntry.getValue());
        }

        k0 request = requestBuilder.b();
        // The callback is set before enqueueing because the response can arrive on another thread
        // as soon as the call is queued.
        this.callback = callback;
        call = client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void onFailure(k_2 call, IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);
        callback.c(e);
    }

    @Override
    public final void onResponse(k_2 call, p0_2 response) {
        responseBody = response.g;
        // Only a successful response hands the body on, wrapped with its content length; otherwise
        // an error carrying response.c is reported, and the body stays held for b to close.
        if (response.g()) {
            AppUtils.checkNotNull(responseBody, "Argument must not be null");
            long contentLength = responseBody.contentLength();
            InputStream is = responseBody.byteStream();
            is = new d_2(is, contentLength);
            dataStream = (d_2) is;
            callback.h((d_2) is);
        } else {
            callback.c(
                new c6.c_2(
                    response.c,
                    null));
        }
    }
}

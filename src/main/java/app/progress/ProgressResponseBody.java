/*
 * Stands in for a response body: content type and length come from the delegate, while reads go
 * through a ProgressSource that counts bytes.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 自定义 OkHttp 的 ResponseBody 对象
 */
final public class ProgressResponseBody extends ResponseBody {

    public ResponseBody delegate;
    public String url;
    public DifferentialMotionFlingController$$ExternalSyntheticLambda0 listener;
    public BufferedSource bufferedSource;
    /**
     * Bound to the main looper, so work posted from reads runs on the UI thread.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    final public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    final public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    final public BufferedSource source() {
        // The source is built on the first call and reused after that, so every caller shares one
        // buffer and each byte is counted once. delegate must be set before this first call.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, delegate.source()));
        }
        return bufferedSource;
    }
}

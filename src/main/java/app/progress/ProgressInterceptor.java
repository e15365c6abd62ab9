package app.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义 OkHttp 的 Interceptor 对象
 */
final public class ProgressInterceptor implements Interceptor {

    @Override
    final public Response intercept(Chain chain) throws IOException {
        // The cast assumes the chain is a vg.f_2. Any other Chain type throws ClassCastException.
        vg.f_2 realChain = (vg.f_2) chain;
        Request request = realChain.e;
        Response response = realChain.b(request);
        Response.Builder builder = response.n();
        Object handler = ProgressResponseBody.mainHandler;
        String url = request.a.i;
        ProgressResponseBody body = new ProgressResponseBody();
        body.url = url;
        body.listener = ProgressRegistry.poster;
        body.delegate = response.g;
        // The body is swapped for a progress-reporting one that keeps the request URL, the key
        // type used by ProgressRegistry.listeners.
        builder.g = body;
        return builder.b();
    }
}

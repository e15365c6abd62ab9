/*
 * Lets the request run, then swaps the response body for a ProgressResponseBody that counts the
 * bytes read. The wrapper is keyed by the request URL, reports to the shared
 * ProgressRegistry.poster, and reads from the original body.
 */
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
        Request request = chain.request();
        Response response = chain.proceed(request);
        Response.Builder builder = response.newBuilder();
        Object handler = ProgressResponseBody.mainHandler;
        String url = request.url().toString();
        ProgressResponseBody body = new ProgressResponseBody();
        body.url = url;
        body.listener = ProgressRegistry.poster;
        body.delegate = response.body();
        return builder.body(body).build();
    }
}

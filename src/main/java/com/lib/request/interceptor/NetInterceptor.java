/*
 * Stamps every outgoing request with platform and device model headers. When the device reports an
 * available network, it also rewrites the response's cache headers. The public context field must
 * be set before the first request, because intercept reads the connectivity service from it.
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetInterceptor implements Interceptor {

    public Context context;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain fChain = chain;

        Request fRequest = fChain.request();

        Request.Builder mRequest = fRequest.newBuilder();
        // header() replaces any value of the same name that the caller already set.
        mRequest.header("platform", "android");
        mRequest.header("device_model", Build.MODEL);
        Response fResponse = fChain.proceed(mRequest.build());

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Connectivity is checked only after the response arrives. With no active network, the
        // response is returned untouched.
        if (network != null && network.isAvailable()) {
            // Online: drop "Pragma" and let the response be cached with max-age=0
            Response.Builder builder = fResponse.newBuilder();
            builder.removeHeader("Pragma");
            builder.header("Cache-Control", "public,max-age=0");
            return builder.build();
        }

        return fResponse;
    }
}

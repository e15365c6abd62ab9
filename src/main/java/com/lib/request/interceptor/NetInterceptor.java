package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.launcher.task.h_2;

import cf.d_2;

import okhttp.Interceptor;
import okhttp.Request;
import okhttp.Response;

import qg.b0_2;
import qg.j0_2;
import qg.o0_2;

import http.RealInterceptorChain;

/**
 * This adds platform and device_model headers to every outgoing request. While a network is
 * available, it also rewrites the response's cache headers.
 */
public class NetInterceptor implements Interceptor {

    /**
     * This must be set before the first request. A null context throws NullPointerException in
     * intercept after the request has already been sent.
     */
    public Context context;

    @Override
    public final Response intercept(b0_2 chain) {
        RealInterceptorChain fChain = (RealInterceptorChain) chain;

        Request fRequest = fChain.request;

        j0_2 mRequest = fRequest.newBuilder();
        mRequest.c("platform", "android");
        mRequest.c("device_model", Build.MODEL);
        Response fResponse = fChain.proceed(mRequest.build());

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network when this returns null. In that case the response is returned
        // with its headers untouched.
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            // Online: drop "Pragma" and let the response be cached with max-age=0
            o0_2 builder = fResponse.newBuilder();
            builder.headers.j("Pragma");
            d_2 headers = builder.headers;
            h_2.h("Cache-Control");
            h_2.j("public,max-age=0", "Cache-Control");
            headers.j("Cache-Control");
            headers.d("Cache-Control", "public,max-age=0");
            return builder.build();
        }

        return fResponse;
    }
}

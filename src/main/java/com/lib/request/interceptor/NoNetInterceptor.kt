/*
 * OkHttp interceptor that checks connectivity before each request. Online requests pass through
 * unchanged. Offline requests are forced to the cache, and the response headers are rewritten so
 * stale cached copies are accepted. context is lateinit and must be assigned first.
 */
package com.lib.request.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

open class NoNetInterceptor : Interceptor {

    lateinit var context: Context

    final override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        val isConnected: Boolean = activeNetwork?.isConnected ?: false
        val request = realChain.request()
        if (isConnected) {
            return realChain.proceed(request)
        }
        // FORCE_CACHE answers only from OkHttp's cache; 2592000 seconds of max-stale is 30 days.
        return realChain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            .newBuilder().apply {
                header("Cache-Control", "public, only-if-cached, max-stale=2592000")
                removeHeader("Pragma")
            }.build()
    }
}

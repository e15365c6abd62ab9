package com.lib.request.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.launcher.task.h_2
import qg.b0_2
import qg.c0_2
import qg.i_2
import qg.p0_2
import app.net.f_2

open class NoNetInterceptor : c0_2 {

    /**
     * Must be assigned before the first intercept call, or lateinit access throws.
     */
    lateinit var context: Context

    final override fun intercept(chain: b0_2): p0_2 {
        val realChain = chain as f_2
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        // A missing connectivity service or no active network both count as offline.
        val isConnected: Boolean = activeNetwork?.isConnected ?: false
        val request = realChain.e
        // When online, the request passes through unchanged.
        if (isConnected) {
            return realChain.b(request)
        }
        return realChain.b(request.a().apply {
            val cM = i_2.n
            val cStr = cM.toString()
            if (cStr.isEmpty()) {
                c.j("Cache-Control")
            } else {
                c("Cache-Control", cStr)
            }
        }.b())
            .n().apply {
                f.apply {
                    h_2.h("Cache-Control")
                    // only-if-cached with max-stale=2592000 seconds (30 days) lets stale cached
                    // responses be served offline.
                    h_2.j("public, only-if-cached, max-stale=2592000", "Cache-Control")
                    j("Cache-Control")
                    d("Cache-Control", "public, only-if-cached, max-stale=2592000")
                    j("Pragma")
                }
            }.b()
    }
}

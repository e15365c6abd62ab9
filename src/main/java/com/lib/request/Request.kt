/*
 * Fetches versioned JSON data and downloads files through Retrofit and OkHttp, and shows preview
 * images that have been unpacked from archives into per-archive folders on external storage. Every
 * request builds a new OkHttpClient, with its disk cache, timeouts and interceptor chain, and a
 * Retrofit instance on top of it. JSON replies go through handleResponse, which notifies a
 * Callback and stores the body and its version through PrefUtils, so the next call can deliver the
 * cached copy first and send the saved version. Two companion maps, each locked by synchronizing
 * on itself, merge duplicate work: downloadCallbacks groups the callers waiting on one URL, and
 * pendingViews groups the views waiting on one preview archive. previewFile, findResourceFile and
 * setPreview all derive the same folder name from the archive URL.
 */
package com.lib.request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView



import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lib.request.interceptor.DecryptInterceptor
import com.lib.request.interceptor.NetInterceptor
import com.lib.request.interceptor.NoNetInterceptor
import com.lib.request.interceptor.UnzipInterceptor
import com.lib.request.services.NodeService
import com.lib.request.util.DownloadParser
import com.welrovan.theme.store.config.ThemeConfigService
import com.lib.request.util.ThreadPoolUtils

import java.io.File
import java.io.FileInputStream
import java.io.FilenameFilter
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Callback as RetrofitCallback

class Request {
    private class ReqDataDisRectCallback : RetrofitCallback<ResponseBody?> {
        override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
            val responseType: Type =
                TypeToken.getParameterized(
                    JsonResult::class.java,
                    null,
                ).type
            handleResponse(
                null,
                null,
                response,
                null,
                responseType,
            )
        }

        override fun onFailure(
            call: Call<ResponseBody?>,
            t: Throwable,
        ) {
            throw NullPointerException()
        }
    }

    private class NullPreviewFilter : FilenameFilter {
        override fun accept(
            dir: File?,
            name: String?,
        ): Boolean = (
            name != null &&
                name.startsWith(
                    "nullv",
                )
        )
    }

    /**
     * Used by downloadRes and downloadResource. They call onSuc once the file is ready, and
     * onError when the transport fails, the body is missing or the write throws.
     */
    interface DownloadCallback {
        fun onSuc()

        fun onError()

        fun onProgress(
            received: Long,
            total: Long,
        )
    }

    /**
     * onResult gets the nodes parsed from the cached copy before any request is made. onUpgrade
     * gets the nodes from a fresh reply. onRawResult gets the body text when it parses but carries
     * no nodes. onFail gets transport, HTTP, parse and storage errors.
     */
    interface Callback<T> {
        fun onResult(nodes: ArrayList<*>)

        fun onFail(e: Throwable)

        fun onUpgrade(nodes: ArrayList<*>)

        fun onRawResult(rawResponse: String)
    }

    companion object {
        /**
         * Maps a download URL to the callbacks waiting on its one in-flight request. The entry
         * exists only from the enqueue until takeCallbacks removes it. Each access in this class
         * synchronizes on this map.
         */
        @JvmField
        val downloadCallbacks: HashMap<String, ArrayList<DownloadCallback>> =
            HashMap<String, ArrayList<DownloadCallback>>()
        /**
         * Maps an archive URL to the views waiting for its preview. Views are held through
         * WeakReference, so a pending entry does not keep a discarded view alive. Access here
         * synchronizes on this map.
         */
        @JvmField val pendingViews: HashMap<String, ArrayList<WeakReference<View>>> =
            HashMap<String, ArrayList<WeakReference<View>>>()

        /**
         * Used by reqDataDisRectResponse. onJsonResponse receives the cached or the fresh JSON
         * text. onEmptyResponse reports a transport failure, a null body or an exception while
         * storing or handling a fresh body.
         */
        interface NewCallback {
            fun onEmptyResponse()

            fun onJsonResponse(json: String)
        }

        interface OnPreviewDownloadListener

        /**
         * Delivers the cached copy stored under name, then asks the server for newer data and
         * passes the reply to handleResponse, which may call onUpgrade, onRawResult or onFail. The
         * callback can therefore hear twice: once from the cache and once from the network.
         */
        fun newRetrofitReqData(
            context: Context,
            baseUrl: String,
            name: String,
            versionUrl: String,
            callback: Callback<*>,
            beanType: Type,
        ) {
            // Stays 0 when nothing is cached, so the server is asked as if no version were held.
            var version = 0
            val retrofit: Retrofit = buildRetrofit(buildHttpClient(context), baseUrl)
            val cache: String = PrefUtils.readCachedResource(context, name)
            val responseType: Type = TypeToken.getParameterized(JsonResult::class.java, beanType).type
            val cachedVersion = PrefUtils.getSavedVersion(context, name)
            // A cached body is parsed and delivered through onResult synchronously, before the
            // request is even queued. Parse errors are swallowed and the request still goes out.
            if (cache.isNotEmpty()) {
                try {
                    val nodes: ArrayList<*>? =
                        (Gson().fromJson(cache, responseType) as? JsonResult<*>)?.nodes
                    if (nodes != null) {
                        callback.onResult(nodes)
                    }
                } catch (ignored: Throwable) {
                }
                // The saved version is sent only when a cached body exists. For example, a saved
                // version of 7 with an empty cache still sends 0.
                version = cachedVersion
            }
            val services: NodeService =
                retrofit.create(NodeService::class.java)
            // With no versionUrl, baseUrl itself is fetched. Otherwise the version endpoint is
            // asked with the held version. Either reply takes the same handleResponse path with
            // this name as the storage key.
            if (versionUrl.isEmpty()) {
                val call: Call<ResponseBody?> = services.fetchUrl(
                    baseUrl,
                )
                call.enqueue(object : RetrofitCallback<ResponseBody?> {
                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                        callback.onFail(t)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        handleResponse(
                            context,
                            name,
                            response,
                            callback,
                            responseType,
                        )
                    }
                })
            } else {
                val call: Call<ResponseBody?> =
                    services.checkVersion(versionUrl, version.toString())
                call.enqueue(object : RetrofitCallback<ResponseBody?> {
                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                        callback.onFail(t)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        call.request().url
                        handleResponse(context, name, response, callback, responseType)
                    }
                })
            }
        }

        /**
         * Like newRetrofitReqData, but it works on raw JSON text under a fixed key and uses a
         * fixed Retrofit base. The cached text is delivered first, and then baseUrl is asked with
         * the held version.
         */
        fun reqDataDisRectResponse(
            context: Context,
            baseUrl: String,
            callback: NewCallback,
        ) {
            var version: Int
            val retrofit: Retrofit =
                buildRetrofit(
                    buildHttpClient(context),
                    "https://assets.example/packs/",
                )
            // Used as the storage key for both the stored body and its version.
            val str = "color_iconpack.json"
            val cache: String =
                PrefUtils.readCachedResource(
                    context,
                    str,
                )
            version =
                PrefUtils.getSavedVersion(
                    context,
                    str,
                )
            // A cached body is handed over at once, and an exception from the handler is ignored.
            // When the cache is empty, the version is reset to 0, even if one was saved.
            if (cache.isNotEmpty()) {
                try {
                    callback.onJsonResponse(cache)
                } catch (t: Throwable) {
                }
            } else {
                version = 0
            }
            // This method never saves a version from the reply. The version it sends is whatever
            // PrefUtils last stored under this key.
            retrofit.create(
                NodeService::class.java,
            ).checkVersion(baseUrl, version.toString()).enqueue(
                object : RetrofitCallback<ResponseBody?> {
                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                        // A transport failure is reported as an empty response; the caller never
                        // sees the Throwable.
                        callback.onEmptyResponse()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>,
                    ) {
                        call.request().url
                        // Retrofit leaves body() null for non-2xx responses, so HTTP errors also
                        // end in onEmptyResponse.
                        val body = response.body()
                        if (body != null) {
                            val res = body.string()
                            // An empty body or the literal "[]" is dropped with no callback at
                            // all, so any cached copy stays the last thing delivered.
                            if (res.isNotEmpty() && TextUtils.equals("[]", res).not()) {
                                try {
                                    JSONObject(res).toString(2)
                                } catch (t: Throwable) {
                                }
                                try {
                                    // The body is written before onJsonResponse runs. An exception
                                    // thrown by the caller's handler therefore reaches
                                    // onEmptyResponse after the new body has already been cached.
                                    PrefUtils.writeResFile(
                                        context,
                                        str,
                                        res,
                                    )
                                    callback.onJsonResponse(res)
                                } catch (e: Throwable) {
                                    callback.onEmptyResponse()
                                }
                            }
                        } else {
                            callback.onEmptyResponse()
                        }
                    }
                },
            )
        }

        /**
         * Turns a reply into Callback events and stores it. The order is: parse into type, notify,
         * write the body under fileName, then save its numeric version. Any exception along the
         * way becomes onFail.
         */
        private fun handleResponse(
            mContext: Context?,
            fileName: String?,
            response: Response<ResponseBody?>,
            callback: Callback<*>?,
            type: Type,
        ) {
            // Retrofit leaves body() null for non-2xx responses, so HTTP errors arrive here as the
            // "response is null" failure.
            val body = response.body()
            if (body != null) {
                val res = body.string()
                // An empty body or the literal "[]" is ignored with no callback, and nothing is
                // stored.
                if (res.isNotEmpty() && TextUtils.equals("[]", res).not()) {
                    try {
                        JSONObject(res).toString(2)
                    } catch (t: Throwable) {
                    }
                    try {
                        val responseObject: JsonResult<*> =
                            Gson().fromJson(res, type)
                        val nodes: ArrayList<*>? = responseObject.nodes
                        // A body that parses but has no nodes is passed on as raw text instead.
                        if (nodes != null) {
                            callback?.onUpgrade(nodes)
                        } else {
                            callback?.onRawResult(res)
                        }
                        // Storing happens after the callback. A null context or name makes the !!
                        // throw, which turns into onFail after onUpgrade or onRawResult has
                        // already run.
                        PrefUtils.writeResFile(mContext!!, fileName!!, res)
                        // The version must be present and numeric. A missing value, or a value
                        // such as "1.2", throws; the new body is then already written but the old
                        // version is kept, and the caller gets onFail.
                        val versionCode: String = responseObject.version!!
                        PrefUtils.saveVersion(
                            mContext,
                            versionCode.toInt(),
                            fileName,
                        )
                    } catch (e: Throwable) {
                        callback?.onFail(e)
                    }
                }
            } else {
                callback?.onFail(Throwable("response is null"))
            }
        }

        /**
         * Downloads url into local without sharing the request with other callers. Any existing
         * local file is deleted first, and a new request always goes out.
         */
        fun downloadRes(
            context: Context,
            url: String,
            local: File,
            downloadCallback: DownloadCallback,
        ) {
            val service: NodeService =
                buildRetrofit(
                    buildHttpClient(context),
                    "https://files.example/",
                ).create(
                    NodeService::class.java,
                )
            // This is a per-call list, not the shared map, so this download neither joins nor
            // blocks a downloadResource request for the same URL.
            val downloadCallbacks = ArrayList<DownloadCallback>()
            if (local.exists()) {
                local.delete()
            }
            downloadCallbacks.add(downloadCallback)
            service.streamUrl(url).enqueue(object : RetrofitCallback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>,
                ) {
                    if (response.body() != null) {
                        // The body is written on the thread pool, because reading the stream is
                        // blocking I/O.
                        ThreadPoolUtils.executor.execute {
                            try {
                                DownloadParser.writeResponseToFile(local, response.body()!!, downloadCallbacks)
                            } catch (t: Throwable) {
                                downloadCallback.onError()
                            }
                        }
                    } else {
                        downloadCallback.onError()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseBody?>,
                    t: Throwable,
                ) {
                    for (callback in downloadCallbacks) {
                        callback.onError()
                    }
                }
            })
        }

        /**
         * Downloads url into local once, however many callers ask at the same time. Each caller's
         * callback joins the list of the single request for that URL.
         */
        fun downloadResource(
            context: Context,
            url: String,
            local: File,
            downloadCallback: DownloadCallback,
        ) {
            // An empty url returns without calling the callback at all.
            if (url.isEmpty()) {
                return
            }
            // A non-empty existing file counts as done: onSuc fires at once and no request is
            // made. A zero-length file is downloaded again.
            if (local.exists() && local.length() > 0) {
                downloadCallback.onSuc()
                return
            }
            val service: NodeService =
                buildRetrofit(
                    buildHttpClient(context),
                    "https://files.example/",
                ).create(
                    NodeService::class.java,
                )
            synchronized(downloadCallbacks) {
                // Only the first caller for a URL creates the list and enqueues the request. Later
                // callers skip this and just join the list below.
                if (downloadCallbacks.containsKey(url).not()) {
                    val callbacks = ArrayList<DownloadCallback>()
                    downloadCallbacks[url] = callbacks
                    service.streamUrl(url).enqueue(object : RetrofitCallback<ResponseBody?> {
                        override fun onResponse(
                            call: Call<ResponseBody?>,
                            response: Response<ResponseBody?>,
                        ) {
                            if (response.body() != null) {
                                // The entry under url is removed once the write ends; a failed
                                // write calls onError for every waiting caller.
                                ThreadPoolUtils.executor.execute {
                                    // The snapshot is taken under the lock and is the list that
                                    // DownloadParser.writeResponseToFile receives.
                                    val waiting = synchronized(downloadCallbacks) { ArrayList(callbacks) }
                                    try {
                                        DownloadParser.writeResponseToFile(local, response.body()!!, waiting)
                                        // takeCallbacks returns the whole list, and
                                        // drop(waiting.size) skips the snapshot part, so only
                                        // callbacks added after the snapshot get onSuc here.
                                        // Example: two callers are in the snapshot and a third
                                        // joins during the write; only the third is called in this
                                        // loop.
                                        for (callback in takeCallbacks(url, callbacks).drop(waiting.size)) {
                                            callback.onSuc()
                                        }
                                    } catch (t: Throwable) {
                                        for (callback in takeCallbacks(url, callbacks)) {
                                            callback.onError()
                                        }
                                    }
                                }
                            } else {
                                // With no body, every caller registered so far gets onError. The
                                // entry is removed, so a later call starts a fresh request.
                                for (callback in takeCallbacks(url, callbacks)) {
                                    callback.onError()
                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<ResponseBody?>,
                            t: Throwable,
                        ) {
                            for (callback in takeCallbacks(url, callbacks)) {
                                callback.onError()
                            }
                        }
                    })
                }
                // The add happens inside the same lock as the enqueue. The first caller is
                // therefore in its own list before any reply can take the callbacks, and later
                // callers join the running request.
                downloadCallbacks[url]?.add(downloadCallback)
            }
        }

        /**
         * Removing the entry and copying the list in one locked step means a caller arriving
         * afterwards starts a new request instead of joining one that has finished. The copy can
         * then be iterated outside the lock.
         */
        private fun takeCallbacks(
            url: String,
            callbacks: ArrayList<DownloadCallback>,
        ): ArrayList<DownloadCallback> =
            synchronized(downloadCallbacks) {
                downloadCallbacks.remove(url)
                ArrayList(callbacks)
            }

        /**
         * A new client is built for each request. All of them use the same on-disk cache folder,
         * capped at 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        private fun buildHttpClient(context: Context): OkHttpClient {
            val cache: Cache = Cache(File(context.cacheDir, "request_cache"), 10L * 1024 * 1024)
            val builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
            builder.cache(cache)
            // Connecting and reading wait up to 30 s; writing waits up to 300 s.
            builder.connectTimeout(30000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(300000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(30000L, TimeUnit.MILLISECONDS)
            // A network interceptor runs only for requests that reach the network, not for cache
            // hits. The others below are application interceptors and run in the order they are
            // added.
            val netInterceptor = NetInterceptor()
            // The application context is stored so that the interceptors do not hold on to an
            // Activity or another short-lived context.
            val appContext: Context? = context.applicationContext
            netInterceptor.context = appContext
            builder.addNetworkInterceptor(netInterceptor)
            val noNetInterceptor = NoNetInterceptor()
            val appContext2: Context = context.applicationContext
            noNetInterceptor.context = appContext2
            builder.addInterceptor(noNetInterceptor)
            val unzipInterceptor = UnzipInterceptor()
            val appContext3: Context = context.applicationContext
            unzipInterceptor.context = appContext3
            builder.addInterceptor(unzipInterceptor)
            // NoNetInterceptor, UnzipInterceptor and DecryptInterceptor all see the request with
            // its original URL. The rewrite added next is the last application interceptor, so it
            // changes the URL just before the network layer.
            builder.addInterceptor(DecryptInterceptor())
            // The hosts stay in the code; the "store.server" setting (a stand-in server) takes their requests.
            builder.addInterceptor { chain -> chain.proceed(chain.request().newBuilder().url(ThemeConfigService.url(chain.request().url.toString())).build()) }
            return builder.build()
        }

        private fun buildRetrofit(
            okHttpClient: OkHttpClient,
            baseUrl: String,
        ): Retrofit {
            val url = baseUrl.takeIf { checkNotNull(it).endsWith("/") } ?: "${baseUrl}/"
            val retrofit = Retrofit.Builder()
            retrofit.client(okHttpClient)
            val httpUrl = url.toHttpUrl()
            val segments = httpUrl.pathSegments
            if ("" != segments[segments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
            }
            retrofit.baseUrl(httpUrl)
            // Retrofit's Gson converter is registered, but every call in this class reads
            // ResponseBody and parses it by hand.
            val factory = GsonConverterFactory.create(Gson())
            retrofit.addConverterFactory(factory)
            return retrofit.build()
        }

        /**
         * Loads a local image file into view through Glide. corner > 0 center-crops and rounds the
         * corners by that many pixels; 0 or less shows the image untransformed.
         */
        fun setLocalPreview(
            context: Context,
            view: View,
            previewPic: File,
            corner: Int,
        ) {
            previewPic.toString()
            // A null placeholder leaves nothing drawn while the load runs.
            val builder =
                Glide.with(
                    context,
                ).load(previewPic).placeholder(
                    null as Drawable?,
                )
            if (corner > 0) {
                builder.apply(
                    RequestOptions().transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(corner),
                        ),
                    ),
                )
            }
            // A custom target is used so that the same call can fill an ImageView, a TextView or
            // any other view.
            builder.into(
                object : CustomViewTarget<View, Drawable>(view) {
                    // Clearing or a failed load leaves whatever the view already shows untouched.
                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        val tar: View = view
                        // The drawable is applied in a posted message on the view's UI thread
                        // rather than inside the Glide callback.
                        tar.post {
                            // A TextView gets the image as its top compound drawable, keeping the
                            // other three. Any other view takes it as its background.
                            when (tar) {
                                is ImageView -> tar.setImageDrawable(resource)
                                is TextView -> tar.setCompoundDrawablesWithIntrinsicBounds(
                                    tar.compoundDrawables[0], resource, tar.compoundDrawables[2], tar.compoundDrawables[3])
                                else -> tar.background = resource
                            }
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                },
            )
        }

        /**
         * The unpacked image [name] of the preview archive [urlZip] (under res/preview/<archive name and
         * version>): its .png, .9.png, .jpg or .jpeg when one is there, else the .svg path, which may not exist.
         */
        @JvmStatic
        fun previewFile(context: Context, name: String, urlZip: String): File {
            val res = File(context.getExternalFilesDir(null), "res")
            // Everything after the last "?" is treated as the query. With no "?", the archive name
            // runs to the end of the URL.
            var firstIndexOf = urlZip.lastIndexOf("?")
            firstIndexOf = firstIndexOf.takeIf { it != -1 } ?: urlZip.length
            val indexOf = urlZip.lastIndexOf("/") + 1
            // ".zip" is compiled as a regex, so "." matches any character. The name part is
            // whatever follows the last "/".
            var dir0 = Pattern.compile(".zip").matcher(urlZip.subSequence(indexOf, firstIndexOf)).replaceAll("")
            if (firstIndexOf < urlZip.length) {
                dir0 += urlZip.subSequence(
                    firstIndexOf + 1,
                    (firstIndexOf + 8).takeIf { it <= urlZip.length } ?: urlZip.length,
                )
            }
            val dir = File(File(res, PrefUtils.PREVIEW_KEY), dir0)
            // Lookup order is .png, .9.png, .jpg, .jpeg, then .svg. The .svg path is the
            // fallback even when it does not exist, which is why callers check exists().
            return File(dir, "$name.png").takeIf { it.exists() }
                ?: File(dir, "$name.9.png").takeIf { it.exists() }
                ?: File(dir, "$name.jpg").takeIf { it.exists() }
                ?: File(dir, "$name.jpeg").takeIf { it.exists() }
                ?: File(dir, "$name.svg")
        }

        /**
         * Shows preview image name from archive urlZip on view. If the unpacked file exists, it is
         * loaded directly. Otherwise older unpacked versions are removed, the view is cleared and
         * queued in pendingViews, and one d_2 task per archive is started. c is passed on as the
         * corner radius.
         */
        fun setPreview(
            context: Context,
            view: View,
            name: String,
            urlZip: String,
            c: Int,
        ) {
            val res: File
            val dir: File
            val file: File

            // An empty URL or the literal "null" takes the clearing branch at the bottom.
            if (urlZip.isNotEmpty() && TextUtils.equals("null", urlZip).not()) {
                res = File(context.getExternalFilesDir(null), "res")
                file = previewFile(context, name, urlZip)
                // parentFile is the archive's folder, res/<PREVIEW_KEY>/<name and version>, so it
                // is never null here.
                dir = file.parentFile!!
                val baseName =
                    Pattern.compile(".zip").matcher(
                        urlZip.subSequence(urlZip.lastIndexOf("/") + 1, urlZip.lastIndexOf("?").takeIf { it != -1 } ?: urlZip.length),
                    ).replaceAll("")

                if (file.exists()) {
                    // Both tags are cleared, so the view no longer carries the urlZip and path
                    // stored by the waiting branch below.
                    view.setTag(0x7f0a070a, null)
                    view.setTag(0x7f0a0709, null)
                    setLocalPreview(
                        context,
                        view,
                        file,
                        c,
                    )
                } else {
                    // Remove other downloaded versions of this archive
                    val checkDirs = File(
                        res,
                        PrefUtils.PREVIEW_KEY,
                    ).listFiles(
                        object : FilenameFilter {
                            override fun accept(
                                dir: File?,
                                name: String?,
                            ): Boolean =
                                (
                                    name != null &&
                                        name.startsWith(
                                            "${baseName}v",
                                        )
                                )
                        },
                    )
                    // listFiles returns null when the folder is missing or unreadable, and then
                    // nothing is deleted. The filter matches names starting with baseName followed
                    // by "v", which also covers the folder of the current version when its query
                    // begins with "v".
                    if (checkDirs != null) {
                        for (f in checkDirs) {
                            PrefUtils.deleteRecursively(f)
                        }
                    }
                    // The old image is cleared, so a reused view does not keep showing a different
                    // preview while this one is fetched.
                    if (view is ImageView) {
                        view.setImageDrawable(null)
                    } else if (view is TextView) {
                        view.compoundDrawables[1] = null
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            view.compoundDrawables[0],
                            null,
                            view.compoundDrawables[2],
                            view.compoundDrawables[3],
                        )
                    } else {
                        view.background = null
                    }
                    synchronized(this.pendingViews) {
                        // The archive is already pending, so this view just joins the list and no
                        // second task is queued.
                        if (pendingViews.containsKey(urlZip)) {
                            val viewsOb =
                                this.pendingViews.getValue(urlZip)
                            view.setTag(0x7f0a070a, urlZip)
                            view.setTag(0x7f0a0709, file.path)
                            viewsOb.add(WeakReference(view))
                            return
                        }
                        // The first view for this archive creates the entry. Only this caller
                        // reaches the task below.
                        val viewsOb = ArrayList<WeakReference<View>>()
                        view.setTag(0x7f0a070a, urlZip)
                        view.setTag(0x7f0a0709, file.path)
                        viewsOb.add(WeakReference(view))
                        this.pendingViews.put(urlZip, viewsOb)
                    }
                    ThreadPoolUtils.executor.execute(
                        d_2(
                            urlZip,
                            dir,
                            context,
                            c,
                            3,
                        ),
                    )
                }
            } else {
                // An empty or "null" URL just clears the image slot this view type uses.
                if (view is ImageView) {
                    val iv: ImageView = view
                    iv.setImageDrawable(null)
                } else if (view is TextView) {
                    view.compoundDrawables[1] = null
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        view.compoundDrawables[0],
                        null,
                        view.compoundDrawables[2],
                        view.compoundDrawables[3],
                    )
                } else {
                    view.setBackgroundDrawable(null)
                }
            }
        }

        /**
         * Uses the same folder and extension order as previewFile, but returns null when the URL
         * is empty or "null", or when no candidate file exists, the .svg path included.
         */
        fun findResourceFile(
            context: Context,
            name: String,
            urlZip: String,
        ): File? {
            if (urlZip.isEmpty() || TextUtils.equals("null", urlZip)) {
                return null
            }
            val res = File(context.getExternalFilesDir(null), "res")
            val indexOfQuestion = urlZip.lastIndexOf("?")
            val queryIndex = indexOfQuestion.takeIf { it != -1 } ?: urlZip.length
            // The archive name starts just after the last "/". With no "/", it starts at index 0.
            val version = urlZip.lastIndexOf("/") + 1
            // Directory name: archive name without ".zip" plus up to 7 chars of the query
            var dirName =
                Pattern.compile(".zip").matcher(
                    urlZip.subSequence(version, queryIndex),
                ).replaceAll("")
            if (queryIndex < urlZip.length) {
                val start = queryIndex + 1
                val end = (queryIndex + 8).takeIf { it <= urlZip.length } ?: urlZip.length
                dirName += urlZip.subSequence(start, end)
            }
            val dir =
                File(
                    File(
                        res,
                        PrefUtils.PREVIEW_KEY,
                    ),
                    dirName,
                )
            val file =
                File(dir, "$name.png").takeIf { it.exists() }
                    ?: File(dir, "$name.9.png").takeIf { it.exists() }
                    ?: File(dir, "$name.jpg").takeIf { it.exists() }
                    ?: File(dir, "$name.jpeg").takeIf { it.exists() }
                    ?: File(dir, "$name.svg")
            // Only the .svg fallback can fail this check, since the other candidates were already
            // tested for existence.
            return file.takeIf { it.exists() }
        }

        /**
         * Loads image name from archive urlZip as a Bitmap. SVG files are rendered onto a new
         * canvas and other files are decoded directly. Returns null when findResourceFile finds no
         * file.
         */
        fun loadBitmap(
            context: Context,
            name: String,
            urlZip: String,
        ): Bitmap? {
            val file = findResourceFile(context, name, urlZip) ?: return null
            // The test is on the file name's ending, and the lookup order means an .svg is reached
            // only when no raster image exists.
            return if (file.name.endsWith("svg")) {
                // use closes the stream even when parsing throws. Parse errors are not caught, so
                // they reach the caller.
                val doc = FileInputStream(file).use { inputStream -> SVG.getFromInputStream(inputStream) }
                // An SVG with no root element throws (documentWidth: "SVG document is empty")
                // instead of returning null.
                // A width or height that is missing or not positive falls back to 400 px. Example:
                // an SVG with only a viewBox renders at 400 × 400.
                val width =
                    doc.documentWidth
                        .takeIf { it > 0.0f } ?: 400
                val height =
                    doc.documentHeight
                        .takeIf { it > 0.0f } ?: 400
                // Example: width="48" height="24" gives a 48 × 24 ARGB_8888 bitmap, 4 bytes per
                // pixel.
                val bitmap =
                    Bitmap.createBitmap(
                        width.toInt(),
                        height.toInt(),
                        Bitmap.Config.ARGB_8888,
                    )
                val canvas = Canvas(bitmap)
                val options =
                    RenderOptions().apply {
                        val canvasWidth = canvas.getWidth().toFloat()
                        val canvasHeight = canvas.getHeight().toFloat()
                        // The view port covers the whole canvas, from (0,0) to the bitmap's
                        // width and height.
                        viewPort(
                                0f,
                                0f,
                                canvasWidth,
                                canvasHeight,
                            )
                    }
                // The document is drawn into the view port set above, that is, onto the whole
                // bitmap.
                doc.renderToCanvas(canvas, options)
                bitmap
            } else {
                // BitmapFactory returns null for data it cannot decode, so a corrupt image yields
                // null, just as a missing one does.
                FileInputStream(file).use { inputStream -> BitmapFactory.decodeStream(inputStream) }
            }
        }
    }
}

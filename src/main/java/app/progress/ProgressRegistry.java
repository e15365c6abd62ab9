/*
 * Keeps progress listeners keyed by URL in a synchronized map, next to the poster that
 * ProgressInterceptor gives to each response body.
 */
package app.progress;

import android.text.TextUtils;

import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * @Description:  下载进度注册表
 * 使用 Map保存已经注册的下载进度的 URL
 */
public abstract class ProgressRegistry {

    /**
     * 下载进度缓存器
     */
    public final static Map listeners = Collections.synchronizedMap(new HashMap());
    public static OkHttpClient client;
    public final static DifferentialMotionFlingController$$ExternalSyntheticLambda0 poster
            = new DifferentialMotionFlingController$$ExternalSyntheticLambda0();

    /**
     * 注册
     */
    public static void register(String url, ProgressListener progressListener) {
        // A null or empty URL registers nothing and gets no callback. Registering a URL a second
        // time replaces the earlier listener.
        if (!TextUtils.isEmpty(url)) {
            listeners.put(url, progressListener);
            progressListener.onProgress(0);
        }
    }
}

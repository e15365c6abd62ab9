/*
 * Handles the reply to an icon pack JSON request. An empty reply reports failure to the wrapper
 * callback. A JSON body is first written to a resource file. If the manager has zip downloads
 * enabled and the parsed bean has a non-empty zip URL, control passes to the manager's icon pack
 * download. Otherwise the manager's JSON fallback takes the JSON.
 */
package app.adapter;

import android.util.Log;

import app.wrapper.MultiTypeWrapper;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

import reporting.ErrorReporter;
import logging.AppLog;

// Request callback for JSON download — redirects to ZIP download if available
public final class IconPackJsonCallback implements Request.Companion.NewCallback {
    public final IconPackManager manager;
    public final MultiTypeWrapper callback;

    public IconPackJsonCallback(IconPackManager manager, MultiTypeWrapper callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public final void onEmptyResponse() {
        AppLog.logger.info("IconPackManager");
        ErrorReporter.track();
        manager.notifyFailure(callback);
    }

    public final void onJsonResponse(String json) {
        MultiTypeWrapper callback = this.callback;
        IconPackManager manager = this.manager;
        AppLog.logger.info("IconPackManager");
        ErrorReporter.track();
        try {
            // Written before any parsing, so it happens on both the zip path and the fallback
            // path; an exception here skips both and ends in notifyFailure.
            PrefUtils.Companion.writeResFile(manager.context, "color_iconpack.json", json);
            if (manager.zipEnabled) {
                try {
                    IconAdapterBeanV2 bean = manager.gson.fromJson(json, IconAdapterBeanV2.class);
                    // A null bean, a null URL and an empty URL all fall through to
                    // handleJsonFallback, as does any exception thrown while parsing.
                    if (bean != null && bean.getZipUrl() != null) {
                        if(!bean.getZipUrl().isEmpty()) {
                            AppLog.logger.info("IconPackManager");
                            ErrorReporter.trackDone();
                            // The raw JSON string, not the parsed bean, is handed on, and the
                            // return keeps the fallback from also running.
                            IconPackManager.downloadIconPack(manager, manager.context, json, callback);
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            manager.handleJsonFallback(json, callback);
        } catch (Exception e) {
            Log.e("IconPackManager", "Error parsing JSON", e);
            manager.notifyFailure(callback);
        }
    }
}

package app.adapter;

import android.content.Context;
import android.util.Log;

import app.wrapper.MultiTypeWrapper;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import folder.DeferredTask;
import reporting.ErrorReporter;
import logging.AppLog;

import java.io.File;

// Download callback for ZIP file — extracts and applies icon pack
public final class IconPackZipCallback implements Request.DownloadCallback {
    public final IconPackManager manager;
    public final File zipFile;
    public final Context context;
    public final int packId;
    public final IconPackRequest request;

    public IconPackZipCallback(IconPackManager manager, File zipFile, Context context, int packId, IconPackRequest request) {
        this.manager = manager;
        this.zipFile = zipFile;
        this.context = context;
        this.packId = packId;
        this.request = request;
    }

    @Override
    public final void onProgress(long downloaded, long total) {
        if (total > 0) {
            // The total > 0 guard avoids dividing by zero when the length is unknown. Example: 250
            // of 1000 gives 25.
            long progress = (downloaded * 100) / total;
        }
    }

    @Override
    public final void onSuc() {
        IconPackRequest req = request;
        IconPackManager manager = req.manager;
        MultiTypeWrapper callback = req.callback;
        AppLog.logger.info("IconPackManager");
        ErrorReporter.trackDone();
        try {
            // Unpacked beside the archive (into a folder of its name), which is then deleted.
            PrefUtils.Companion.unzipFile(zipFile);
            zipFile.delete();
            AppLog.logger.info("IconPackManager");
            ErrorReporter.trackDone();
            // The version is saved only after extraction returns, so a failed extraction leaves
            // the stored version unchanged.
            PrefUtils.Companion.saveVersion(req.context, req.iconPackBean.getVersion(), "icon_pack_colors");
            // Later work runs on the shared executor, so onSuc returns before that task finishes.
            IconPackManager.executor.execute(new DeferredTask(manager, req.iconPackBean, req.context, callback, 3));
        } catch (Exception e) {
            Log.e("IconPackManager", "Error extracting ZIP", e);
            AppLog.logger.info("IconPackManager");
            ErrorReporter.trackFailure();
            manager.handleZipFailure(callback);
        }
    }

    @Override
    public final void onError() {
        Log.e("IconPackManager", "ZIP download failed");
        IconPackRequest req = request;
        AppLog.logger.info("IconPackManager");
        ErrorReporter.trackFailure();
        // A failed download uses the same handler as a failed extraction.
        req.manager.handleZipFailure(req.callback);
    }
}

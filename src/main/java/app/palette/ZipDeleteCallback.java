/*
 * Download callback that ignores errors and progress and, on success, deletes the file in
 * targetDir named by StringUtils.withSuffix(zip.getName(), ".zip") when it is a regular file.
 */
package app.palette;

import com.lib.request.Request;

import app.ui2.CacheFiles;
import kotlin.ResultKt;
import app.ads.StringUtils;

import java.io.File;

public final class ZipDeleteCallback
        implements Request.DownloadCallback {
    public final File targetDir;
    public final File zip;

    public ZipDeleteCallback(File targetDir, final File zip) {
        this.targetDir = targetDir;
        this.zip = zip;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onSuc() {
        String zipName = StringUtils.withSuffix(zip.getName(), ".zip");
        final File targetFile = new File(targetDir, zipName);
        if (targetFile.isFile()) {
            String str2 = CacheFiles.cachePath;
            try {
                targetFile.delete();
            } catch (final Throwable th) {
                // Any Throwable from delete is wrapped by ResultKt.createFailure and then dropped,
                // so onSuc does not throw from here.
                ResultKt.createFailure(th);
            }
        }
        targetFile.toString();
    }
}

/*
 * Writes a downloaded response body to disk while reporting progress to every callback, then
 * unzips it when its media type says zip and signals success. Streams are closed in a finally
 * block, so a failed read or write still propagates its IOException and skips onSuc.
 */
package com.lib.request.util;

import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class DownloadParser {

    public static void writeResponseToFile(File pFile, ResponseBody pBody,
            ArrayList<Request.DownloadCallback> pCallbacks) throws IOException {
        pFile.getParentFile().mkdirs();

        String type = pBody.contentType() != null ? pBody.contentType().type() : null;
        String subtype = pBody.contentType() != null ? pBody.contentType().subtype() : null;
        // A body whose type or subtype is zip is written to the given path plus .zip, so wall.jpg
        // becomes wall.jpg.zip, and is extracted after the write.
        boolean isZip = TextUtils.equals(type, "zip") || TextUtils.equals(subtype, "zip");
        File outFile = isZip ? new File(pFile.getAbsolutePath() + ".zip") : pFile;
        if (!outFile.exists()) {
            outFile.createNewFile();
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] fileReader = new byte[4096];
            // contentLength is -1 when the size is unknown; then the completion check below never
            // matches and only the time throttle triggers progress.
            long fileSize = pBody.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = pBody.byteStream();
            outputStream = new FileOutputStream(outFile);
            // Starting at zero makes the first chunk always pass the 300 ms check, so the first
            // progress call fires at once.
            long time = 0;
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                long t = System.currentTimeMillis();
                // Report progress at most every 300 ms, and always once the download is complete
                if (t - time > 300 || fileSizeDownloaded == fileSize) {
                    time = t;
                    for (int i = 0; i < pCallbacks.size(); i++) {
                        pCallbacks.get(i).onProgress(fileSizeDownloaded, fileSize);
                    }
                }
            }
            outputStream.flush();
            if (isZip) {
                PrefUtils.Companion.unzipFile(outFile);
            }
            for (int i = 0; i < pCallbacks.size(); i++) {
                pCallbacks.get(i).onSuc();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}

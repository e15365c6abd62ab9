/*
 * Turns an OkHttp Request plus an int into a Cronet UploadDataProvider, possibly throwing
 * IOException.
 */
package app.ads;

import java.io.IOException;

import org.chromium.net.UploadDataProvider;

public interface UploadProvider {
    UploadDataProvider openUpload(okhttp3.Request request, int retryCount) throws IOException;
}

/*
 * WebView download listener that passes each download start, with all five arguments unchanged and
 * in order, to the static ps0.a.
 */
package app.ads;

import ads_mobile_sdk.ps0;

import android.webkit.DownloadListener;

public final class AdDownloadListener implements DownloadListener {
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    ps0.a(url, userAgent, contentDisposition, mimetype, contentLength);
  }
}

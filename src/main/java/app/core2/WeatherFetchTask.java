/*
 * doInBackground fetches off the main thread and returns any exception as its result instead of
 * throwing it. onPostExecute then runs on the main thread and splits success from error.
 */
package app.core2;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads the weather answer of the URL it is given and hands it to the weakly held callback. */
public class WeatherFetchTask extends AsyncTask<String, Void, Object> {
    /**
     * Held weakly, so a pending task does not keep the callback alive; if it is gone, or is not a
     * WeatherRequestCallback, the result is dropped.
     */
    public WeakReference listenerRef;
    public int requestCode;

    @Override
    protected Object doInBackground(String... urls) {
        try {
            // Only the first URL is fetched; any further arguments are ignored.
            return download(urls[0]);
        } catch (Exception e) {
            return e;
        }
    }

    /** The text that the URL answers (throws when it can't be had). */
    public static String download(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Each timeout is 15 seconds, so a stalled server ends in an exception rather than a hang.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // All bytes are buffered before decoding as UTF-8, so a multibyte character split
            // across two reads still decodes correctly.
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        Object cb = listenerRef == null ? null : listenerRef.get();
        if (!(cb instanceof WeatherRequestCallback)) return;
        if (result instanceof Exception) ((WeatherRequestCallback) cb).asyncRequestError((Exception) result);
        else ((WeatherRequestCallback) cb).asyncRequestSuccess((String) result, requestCode);
    }
}

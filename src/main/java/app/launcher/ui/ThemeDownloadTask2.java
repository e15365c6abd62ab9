/*
 * Runs as an AsyncTask: onPreExecute sets the download button to state 1, doInBackground copies
 * the URL's content into targetFile through ProgressFileOutputStream, onProgressUpdate turns a
 * byte count into a percentage, and onPostExecute sets the final button state and starts
 * IconColorPackDownloader. The constructor names targetFile after the last segment of the URL's
 * path inside dir, so if the URL does not parse both url and targetFile stay null. A local file
 * whose length already equals the server's content length is not fetched again, and the task
 * reports 0.
 */
package app.launcher.ui;

import android.os.AsyncTask;
import android.util.Log;

import com.welrovan.theme.store.DownLoadButton;
import com.welrovan.theme.store.ThemeDownloadActivity;
import theme.ThemePaths;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one file into dir, reports progress to the download button, then hands the file to
 * IconColorPackDownloader. The result is the byte count copied, or -1 on failure.
 */
public final class ThemeDownloadTask2 extends AsyncTask<Void, Integer, Long> {
    public URL url;
    public File targetFile;
    public ProgressFileOutputStream outputStream;
    public final ThemeDownloadActivity listener;
    public final ThemeDownloadActivity activity;
    /**
     * Content length reported by the connection, -1 when unknown; it is the divisor for the
     * percentage.
     */
    public int totalLength;
    public int bytesCopied = 0;

    public ThemeDownloadTask2(ThemeDownloadActivity activity, String urlString, String dir, ThemeDownloadActivity listener) {
        this.activity = activity;
        this.listener = listener;

        // Only dir itself is created, and only when the theme root path is missing; mkdir creates
        // no parent folders.
        if (!(new File(ThemePaths.themePath).exists())) {
            new File(dir).mkdir();
        }

        try {
            url = new URL(urlString);
            // Example: a URL ending in packs/blue.zip with dir d gives d/blue.zip.
            File outputFile = new File(dir, new File(url.getFile()).getName());
            targetFile = outputFile;
            String file = url.getFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Lets the output stream report progress from outside the task.
    public static void postProgress(ThemeDownloadTask2 task, Object[] values) {
        // publishProgress is protected in AsyncTask, so this static helper exposes it; values must
        // be an actual Integer array or the cast throws.
        task.publishProgress((Integer[]) values);
    }

    /**
     * Copies in 8 KB chunks and returns the bytes written. Both streams are closed even on
     * failure, and an exception mid-copy returns -1.
     */
    public static int copyStream(InputStream from, OutputStream to) {
        byte[] buf = new byte[8192];
        int total = 0;
        BufferedInputStream in = new BufferedInputStream(from, 8192);
        BufferedOutputStream out = new BufferedOutputStream(to, 8192);

        try {
            int r;

            // Reads until end of stream, so total counts every byte written, however the data
            // arrives in chunks.
            while((r = in.read(buf, 0, 8192)) != -1) {
                out.write(buf, 0, r);
                total += r;
            }

            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            total = -1;
        } finally {
            try {
                out.close();
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return total;
    }

    @Override
    public final Long doInBackground(Void... pieces) {
        Long bytesRead = 0L;

        try {
            URLConnection connection = url.openConnection();
            // A null connection or target returns 0, which onPostExecute treats as success.
            if (connection == null) {
                return bytesRead;
            } else if (targetFile == null) {
                return bytesRead;
            } else {
                totalLength = connection.getContentLength();
                long localFileLength = 0L;
                if (targetFile.exists()) {
                    if (targetFile.exists()) {
                        FileInputStream input = new FileInputStream(targetFile);
                        // The stream's available() count is taken as the local file length for the
                        // comparison below.
                        localFileLength = (long)input.available();
                        input.close();
                    }

                    // Equal lengths mean the file is taken as complete, so 0 is returned and
                    // onPostExecute still starts the icon pack step.
                    if (localFileLength == (long)totalLength) {
                        targetFile.getPath();
                        return 0L;
                    }
                }

                InputStream connectionInput = connection.getInputStream();
                outputStream = new ProgressFileOutputStream(this, targetFile);
                // This first update carries two values, 0 and the total in KB; onProgressUpdate
                // only acts on single values, so it does not move the bar.
                publishProgress(0, totalLength /1024);
                bytesRead = (long)copyStream(connectionInput, outputStream);
                // A short copy is only logged and the copied count is still returned, so the next
                // step runs; nothing is logged when the length is unknown (-1).
                if (bytesRead != (long)totalLength && totalLength != -1) {
                    Log.e("DownLoaderTaskUtil", "Download incomplete bytesCopied=" + bytesRead + ", length" + totalLength);
                }
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks failure, which sends the button back to state 0.
            bytesRead = -1L;
        }

        return bytesRead;
    }

    @Override
    public final void onPostExecute(Long result) {
        DownLoadButton button = activity.downloadButton;

        // The button moves to state 2 even when cancelled. Only a task that was not cancelled
        // and did not fail continues to the icon pack step; a failed one goes back to state 0.
        button.setState(result >= 0 ? 2 : 0);
        if (!this.isCancelled() && result >= 0) {
            // The unpack folder is themePath plus the file name up to its first dot plus a slash,
            // e.g. blue.zip gives themePath + "blue/".
            String themePackPath = this.targetFile.getPath();
            String zipName = this.targetFile.getName();
            String dotRegex = "\\.";
            String[] parts = zipName.split(dotRegex);
            zipName = parts[0] != null ? ThemePaths.themePath + parts[0] + "/" : null;
            ThemeDownloadActivity themeDownloadListener = listener;
            IconColorPackDownloader iconRequest = new IconColorPackDownloader(this, themePackPath, zipName, themeDownloadListener);
            Void[] params = new Void[0];
            iconRequest.execute(params);
        }
    }

    @Override
    public final void onPreExecute() {
        // The button may be absent, in which case no state is shown.
        if(activity.downloadButton != null) {
            activity.downloadButton.setState(1);
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        if(activity.downloadButton != null && values.length == 1 && totalLength != 0) {
            // Example: 512000 bytes of 1024000 gives 50; multiplying by 100L does the math in long
            // so large byte counts do not overflow int.
            activity.downloadButton.setDownLoadProgress((int) (values[0] * 100L / this.totalLength));
        }
    }
}

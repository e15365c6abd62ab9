/*
 * Callback for download progress; ProgressRegistry.register calls it with 0 at once.
 */
package app.progress;

public interface ProgressListener {

    void onProgress(int progress);

}

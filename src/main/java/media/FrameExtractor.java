package media;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ExecutorService;

import app.bridge.MultiTypeBridge;
import app.worker.ProgressCallback;
import worker.ThumbnailSize;

/**
 * One export of a video range (startMs..endMs of srcPath, or of sourceUri when the path cannot be
 * opened) to destPath at outputSize; DispatchRunnable kind 5 runs it on executor and reports to
 * listener. A bitrate below 0 is derived from the frame area; fillMode 0 means unset.
 */
public final class FrameExtractor {
    public final String srcPath;
    public final String destPath;
    public Uri sourceUri;
    public Context context;
    public ContentResolver contentResolver;
    public ProgressCallback progressCallback;
    public MultiTypeBridge listener;
    public ExecutorService executor;
    public ThumbnailSize outputSize;
    public Object renderer;
    public Object filter;
    public int frameRate;
    public int outputMode;
    public int fillMode;
    public int bitrate = -1;
    public int audioMode;
    public int timeScale = 1;
    public boolean flip;
    public long startMs;
    public long endMs;

    public FrameExtractor(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}

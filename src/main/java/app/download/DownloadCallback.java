package app.download;

/** Marks a receiver of the end of a download. */
public interface DownloadCallback {
}

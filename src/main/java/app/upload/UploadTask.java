package app.upload;

/** An upload request; holder is the request that currently holds the upload slot, released marks one let go. */
public final class UploadTask {
    public volatile boolean released;
    public UploadTask holder;
}

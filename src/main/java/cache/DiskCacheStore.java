package cache;

import okio.FileSystem;
import okio.Path;

/** The image loader's disk cache: its folder on a file system and the most bytes it may hold. */
public final class DiskCacheStore {
    public final FileSystem fileSystem;
    public final Path directory;
    public final long maxSize;

    public DiskCacheStore(FileSystem fileSystem, Path directory, long maxSize) {
        this.fileSystem = fileSystem;
        this.directory = directory;
        this.maxSize = maxSize;
    }
}

package app.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/** Where an image disk cache lives: kind 0 is Glide's folder in the app's internal cache. */
public final class CacheDirProvider implements DiskLruCacheFactory.CacheDirectoryGetter {
    public final Context context;
    public final int kind;

    public CacheDirProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File getCacheDirectory() {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }
}

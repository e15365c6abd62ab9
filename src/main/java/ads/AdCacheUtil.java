package ads;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * The ad cache under the external cache dir, da_cache: the ad config (da_mix.json), downloaded
 * files, and per app the media of the in-house ads (zmob_cache/&lt;package&gt;/). cache holds the
 * recommended apps (adconfig.AdInfo) the zmob slots pick from.
 */
public final class AdCacheUtil {
    public static final ArrayList cache = new ArrayList();

    private AdCacheUtil() {
    }

    public static File getCacheDir(Context context) {
        File root = context.getExternalCacheDir();
        return new File(root != null ? root : context.getCacheDir(), "da_cache");
    }

    /** Where a file downloaded from url is kept (its last path segment). */
    public static File getCacheFile(Context context, String url) {
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return new File(getCacheDir(context), name == null ? String.valueOf(url == null ? 0 : url.hashCode()) : name);
    }

    /** The media (picture, gif or video) cached for an app, other than its logo; null if none. */
    public static File getMediaFile(Context context, String packageName) {
        File[] files = new File(new File(getCacheDir(context), "zmob_cache"), String.valueOf(packageName)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().equals("logo.png")) return file;
            }
        }
        return null;
    }
}

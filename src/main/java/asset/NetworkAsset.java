package asset;

import android.content.Context;
import android.net.Uri;

/** A wallpaper image at a network address. */
public class NetworkAsset extends Asset {
    public final Context context;
    public final Uri uri;

    public NetworkAsset(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }
}

/*
 * Looks up a content provider whose authority is the string ViewInflater.withPackageName builds
 * with ".grid_control", keeps its ProviderInfo only when this app can read it, and builds content
 * URIs for it.
 */
package app.palette;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import callbacks.ViewInflater;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GridControlProvider {
    /**
     * One static single-thread executor shared by every instance, so tasks submitted to it run one
     * at a time in order.
     */
    public final static ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;
    public ProviderInfo providerInfo;

    public GridControlProvider(Context context) {
        this.context = context;

        // Resolve the default home launcher activity
        PackageManager pm = context.getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolved = pm.resolveActivity(homeIntent,
                PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_META_DATA);

        final String packageName;
        packageName = ViewInflater.withPackageName(context,
                new StringBuilder(), ".grid_control");
        // providerInfo stays null when the authority string is empty or no provider matches it.
        this.providerInfo = TextUtils.isEmpty(packageName)
                ? null
                : context.getPackageManager().resolveContentProvider(packageName, 0);
        if (this.providerInfo != null) {
            final String readPermission = this.providerInfo.readPermission;
            // A provider whose declared read permission has not been granted to this app is
            // dropped as well, so a non-null providerInfo is one the app may query.
            if (!TextUtils.isEmpty(readPermission)
                    && context.checkSelfPermission(readPermission) != PackageManager.PERMISSION_GRANTED)
                this.providerInfo = null;
        }
    }

    public Uri buildProviderUri(String method) {
        return new Uri.Builder()
                .scheme("content")
                .authority(this.providerInfo.authority)
                .appendPath(method).build();
    }
}

/*
 * Holds either a pair of rectangle layout callbacks or a package's Resources, depending on the
 * constructor used. The first constructor wraps the foreground and background callbacks in a
 * MultiRoleHolder, and applyLayout later forwards one rectangle to both of them. The second
 * constructor looks up the named package and keeps its Resources, or null. The raw constructor
 * arguments are also kept in primary and secondary.
 */
package app.layout.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;

import app.core2.MultiRoleHolder;
import app.layout.edge.RectLayoutCallback;

public abstract class ResourceHolder {
    public final Object holder;

    public final Object primary;
    public final Object secondary;

    public ResourceHolder(final RectLayoutCallback foreground,
                          final RectLayoutCallback background) {
        primary = foreground;
        secondary = background;

        // payload carries the foreground callback and extra the background one; applyLayout reads
        // them back in that order.
        MultiRoleHolder roles = new MultiRoleHolder(18, false);
        roles.payload = foreground;
        roles.extra = background;
        holder = roles;
    }

    public ResourceHolder(Context context, String packageName) {
        primary = context;
        secondary = packageName;

        // An empty or null package name skips the lookup entirely and leaves holder null.
        if (TextUtils.isEmpty(packageName)) {
            holder = null;
        } else {
            Resources resources = null;
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName,
                        PackageManager.GET_META_DATA);
                if (info != null) {
                    resources = pm.getResourcesForApplication(info);
                }
            } catch (PackageManager.NameNotFoundException e) {
                String message = "Stub APK for " + packageName + " not found.";
            } finally {
                // Runs on success and on NameNotFoundException alike, so a missing package or a
                // null ApplicationInfo leaves holder null instead of propagating the exception.
                holder = resources;
            }
        }
    }

    /**
     * Valid only on instances built with the callback constructor, because holder is cast to
     * MultiRoleHolder. Each non-null callback gets the same rectangle, and its factor is fixed at
     * 1.0.
     */
    public void applyLayout(float cornerRadius, float borderWidth,
                            Rect highlightRect, float alpha) {
        MultiRoleHolder roles = (MultiRoleHolder) holder;
        RectLayoutCallback ridge = (RectLayoutCallback) roles.payload;
        RectLayoutCallback backgroundRidge = (RectLayoutCallback) roles.extra;

        if (ridge != null) {
            ridge.applyRect(highlightRect, cornerRadius, borderWidth, alpha, 1.0F);
        }

        if (backgroundRidge != null) {
            backgroundRidge.applyRect(highlightRect, cornerRadius, borderWidth, alpha, 1.0F);
        }
    }

    public abstract void applyRect(Rect bounds, float cornerRadius,
                                   float borderWidth, float alpha, float factor);
}

package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;
import android.view.View;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's preview-archive task (the shrinker filed it under this package). Kind 3: downloads the archive at url,
 * unpacks it into dir, and shows each waiting view's preview (Request.setPreview parks the views by url).
 */
public final class d_2 implements Runnable {
    final String url;
    final File dir;
    final Context context;
    final int corner;
    final int kind;

    public d_2(String url, File dir, Context context, int corner, int kind) {
        this.url = url;
        this.dir = dir;
        this.context = context;
        this.corner = corner;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            PrefUtils.Companion.downloadAndExtract(url, dir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<WeakReference<View>> views;
        synchronized (Request.pendingViews) {
            views = Request.pendingViews.remove(url);
        }
        for (WeakReference<View> ref : views == null ? new ArrayList<WeakReference<View>>() : views) {
            View view = ref.get();
            // A view rebound to another archive meanwhile is left alone.
            if (view != null && url.equals(view.getTag(0x7f0a070a))) {
                // The path was named before the archive was unpacked (its .svg stand-in then): look its image up again by name.
                String name = new File((String) view.getTag(0x7f0a0709)).getName().replaceFirst("\\.(9\\.png|png|jpg|jpeg|svg)$", "");
                File file = Request.Companion.previewFile(context, name, url);
                view.post(() -> {
                    if (file.exists()) Request.Companion.setLocalPreview(context, view, file, corner);
                });
            }
        }
    }
}

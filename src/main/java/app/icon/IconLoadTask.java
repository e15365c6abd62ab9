/*
 * Loads icon bitmaps off the UI thread for a batch of keys, then puts them into matching image
 * views. Each key is a decimal resource id looked up in another package's resources, which the
 * constructor resolves once and keeps on the shared IconSingleListItemView. The background step
 * waits while that view's pause flag is set. It then reuses bitmaps from the view's weak-reference
 * cache or renders new ones at the view's icon density, and writes the results back to the cache.
 * The result step pairs views and keys by index, so the two lists must line up.
 */
package app.icon;

import com.welrovan.os14.launcher.R;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.welrovan.editlib.view.IconSingleListItemView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui2.UiUtils;

public final class IconLoadTask extends AsyncTask {
    public final IconSingleListItemView itemView;
    public final int density;
    public final ArrayList imageViews;
    public final ArrayList keys;

    public IconLoadTask(IconSingleListItemView view, int density, ArrayList keys, ArrayList imageViews, String packageName) {
        this.itemView = view;
        this.density = density;
        this.imageViews = imageViews;
        this.keys = keys;
        // Resources are resolved only on first use for each item view. If the package is not
        // installed, the exception is swallowed and packageResources stays null, so every later
        // load yields no bitmap.
        if (view.packageResources == null) {
            PackageManager packageManager = view.context.getPackageManager();
            try {
                view.packageResources = packageManager.getResourcesForApplication(packageName);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] os) {
        String[] arry = (String[]) os;
        // Blocks while the item view reports paused work; whoever clears pauseWork must notify
        // pauseLock to wake this thread. Interrupts are ignored and the condition is checked
        // again, and cancellation also ends the wait.
        synchronized (this.itemView.pauseLock) {
            while (this.itemView.pauseWork && !this.isCancelled()) {
                try {
                    this.itemView.pauseLock.wait();
                } catch (InterruptedException e) {
                }
            }
        }
        if (this.keys == null || this.isCancelled()) {
            return null;
        }
        int count = this.keys.size();
        HashMap bitmaps = new HashMap(count);
        for (int i = 0; i < count; ++i) {
            String key = (String) this.keys.get(i);
            // The cache holds weak references, so an entry can exist but point to a collected
            // bitmap; that and a recycled bitmap both count as a miss.
            Bitmap cached = this.itemView.bitmapCache.get(key) != null ? (Bitmap) ((WeakReference) this.itemView.bitmapCache.get(key)).get() : null;
            if (cached == null || cached.isRecycled()) {
                IconSingleListItemView view = this.itemView;
                Bitmap loaded;
                try {
                    if (view.packageResources != null && key != null) {
                        view.context.getResources().getDimension(R.dimen.icon_thumbnail_size);
                        // A non-numeric key throws NumberFormatException, which is caught below as
                        // a failed load; id 0 is treated as no icon.
                        int resId = Integer.parseInt(key);
                        if (resId != 0) {
                            Resources resources = view.packageResources;
                            Drawable drawable = null;
                            try {
                                int targetDensity = view.iconDensity;
                                drawable = ResourcesCompat.getDrawableForDensity(resources, resId, targetDensity, null);
                            } catch (Resources.NotFoundException e) {
                            }
                            loaded = UiUtils.renderDrawableToBitmap(drawable, view.context);
                        } else {
                            loaded = null;
                        }
                    } else {
                        loaded = null;
                    }
                } catch (Exception | Error e) {
                    loaded = null;
                }
                // One failed key aborts the whole batch: null is returned, so no view is updated,
                // even those whose keys loaded. The stored empty reference reads back as null, so
                // the key is tried again next time.
                if (loaded == null || loaded.isRecycled()) {
                    this.itemView.bitmapCache.put(key, new WeakReference(null));
                    return null;
                }
                this.itemView.bitmapCache.put(key, new WeakReference(loaded));
                bitmaps.put(key, loaded);
            } else {
                bitmaps.put(key, cached);
            }
        }
        return bitmaps;
    }

    @Override
    public final void onPostExecute(Object object) {
        HashMap map = (HashMap) object;
        if (this.isCancelled()) {
            map = null;
        }
        if (map != null && this.imageViews != null) {
            int i = 0;
            while (i < this.imageViews.size()) {
                WeakReference reference = (WeakReference) this.imageViews.get(i);
                if (reference != null && reference.get() != null) {
                    ImageView imageView = (ImageView) reference.get();
                    // Views past the end of keys get no bitmap; with three views and two keys, the
                    // third view is disabled and cleared.
                    Bitmap bitmap = i >= this.keys.size() ? null : (Bitmap) map.get((String) this.keys.get(i));
                    if (imageView != null && bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setEnabled(true);
                    } else {
                        // Disabling the view, dropping its click listener and clearing its image
                        // keep a reused view from showing a stale icon.
                        imageView.setEnabled(false);
                        imageView.setOnClickListener(null);
                        imageView.setImageBitmap(null);
                    }
                }
                ++i;
            }
        }
        super.onPostExecute(map);
    }
}

/*
 * Collects pinned slice URIs from shared preferences. A master preference set names the per-slice
 * preference files. Each file is opened through SharedHolder, and each key starting with "pinned_"
 * yields a URI. That URI is kept only when SharedHolder reports non-empty pinned specs for it.
 */
package slice;

import android.content.Context;
import android.net.Uri;

import app.launcher.task.ConfigInit;
import app.launcher.task.SharedHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class PrefsPinnedSliceSource extends ConfigInit {
    public final Context context;

    public PrefsPinnedSliceSource(Context context) {
        this.context = context;
    }

    @Override
    public final List<Uri> loadPinnedSlices() {
        ArrayList<Uri> uris = new ArrayList<>();
        Context context = this.context;
        // The same name serves as both the preference file and the key; a missing set gives an
        // empty set, so the method returns an empty list.
        Set<String> fileNames = context.getSharedPreferences("slice_data_all_slice_files", Context.MODE_PRIVATE)
            .getStringSet("slice_data_all_slice_files", Collections.<String>emptySet());
        for (String file : fileNames) {
            SharedHolder prefs = new SharedHolder(context, file);
            ArrayList<Uri> pinned = new ArrayList<>();
            for (String key : prefs.getPrefs().getAll().keySet()) {
                if (key.startsWith("pinned_")) {
                    // The prefix is cut off and the rest is parsed; for example, the key
                    // "pinned_x" gives the URI x.
                    Uri uri = Uri.parse(key.substring("pinned_".length()));
                    if (!prefs.getPinnedSpecs(uri).isEmpty()) {
                        pinned.add(uri);
                    }
                }
            }
            // A list collects the results, so a URI pinned in two files appears twice.
            uris.addAll(pinned);
        }
        return uris;
    }
}

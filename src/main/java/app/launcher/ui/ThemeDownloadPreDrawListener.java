/*
 * Runs once, just before the preview list is first drawn, to size the theme previews from the
 * list's measured size and hand that size to the preview adapter.
 */
package app.launcher.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.store.theme.ThemePreviewAdapter;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;

public final class ThemeDownloadPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ThemeDownloadActivity activity;
    public final RecyclerView recyclerView;
    public final ThemePreviewAdapter adapter;

    public ThemeDownloadPreDrawListener(ThemeDownloadActivity activity, RecyclerView recyclerView, ThemePreviewAdapter adapter) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public boolean onPreDraw() {
        View recyclerView = this.recyclerView;
        ThemePreviewAdapter previewAdapter = this.adapter;
        int measuredWidth = recyclerView.getMeasuredWidth();
        // Applies 12 dp of padding on each side, converted to pixels with the system display
        // density.
        int padding = (int) (12.0f * Resources.getSystem().getDisplayMetrics().density);
        int width = (measuredWidth - (padding * 2));
        float ratio = 1.77f;
        int height = recyclerView.getMeasuredHeight();
        ArrayList arrayList = this.activity.themeData.previewsTall;
        // Tall previews use a height-to-width ratio of about 2.17 instead of 1.77.
        if (arrayList != null && !arrayList.isEmpty()) {
            ratio = 2.1666667f;
        }
        // Fit the preview into the list while keeping its aspect ratio
        float scaledHeight = (float) width * ratio;
        float maxHeight = height;
        // Example: a width of 1008 with ratio 1.77 gives a height of 1784; if the list is only
        // 1500 high, the height stays 1500 and the width becomes 847, otherwise the height shrinks
        // to the scaled value.
        if (scaledHeight > maxHeight) {
            width = (int) (maxHeight / ratio);
        } else {
            height = (int) scaledHeight;
        }
        previewAdapter.previewWidth = width;
        previewAdapter.previewHeight = height;
        previewAdapter.notifyDataSetChanged();
        // Removing itself keeps this to a single pass; returning false cancels the current draw,
        // so the next frame uses the new sizes.
        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}

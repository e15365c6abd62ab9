/*
 * Wraps a FrameLayout row and exposes it typed as previewView only when that layout is a
 * WallpaperPreviewItemView. For any other FrameLayout, previewView stays null.
 */
package app.store.theme;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.view.WallpaperPreviewItemView;

public final class WallpaperPreviewHolder extends RecyclerView.ViewHolder {
    public WallpaperPreviewItemView previewView;

    public WallpaperPreviewHolder(FrameLayout itemView) {
        super(itemView);
        if (itemView instanceof WallpaperPreviewItemView) {
            previewView = (WallpaperPreviewItemView) itemView;
        }
    }
}

package app.adapter;

import com.android.customization.model.iconpack.IconPack2Option;
import com.lib.request.Request;

/**
 * Download errors and progress are ignored. Only success triggers work.
 */
public final class PreviewDownloadCallback implements Request.DownloadCallback {
    public final IconPackOptionAdapter adapter;
    public final IconPack2Option iconPack;
    public final int position;
    public final IconPackOptionViewHolder preview;

    public PreviewDownloadCallback(IconPackOptionAdapter iconPackOptionAdapter, IconPackOptionViewHolder previewImageLoader, IconPack2Option iconPack2Option, int i) {
        this.adapter = iconPackOptionAdapter;
        this.preview = previewImageLoader;
        this.iconPack = iconPack2Option;
        this.position = i;
    }

    @Override // com.lib.request.Request.DownloadCallback
    public final void onError() {
    }

    @Override // com.lib.request.Request.DownloadCallback
    public final void onProgress(long j, long j2) {
    }

    @Override // com.lib.request.Request.DownloadCallback
    public final void onSuc() {
        // Posting to titleView runs the update on that view's UI thread. titleView is set only
        // once createSectionView has run. The holder's icon then shows the downloaded preview.
        this.adapter.sectionPresenter.titleView.post(() -> Request.Companion.setPreview(this.adapter.context,
                this.preview.binding.iconView, this.iconPack.preview_name, this.iconPack.preview_url, 0));
    }
}

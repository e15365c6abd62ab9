package app.adapter;

import com.android.customization.model.iconpack.IconPack2Option;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d_2;
import com.lib.request.Request;

import preview.PreviewImageLoader;

/**
 * Download errors and progress are ignored. Only success triggers work.
 */
public final class PreviewDownloadCallback implements Request.DownloadCallback {
    public final IconPackOptionAdapter adapter;
    public final IconPack2Option iconPack;
    public final int position;
    public final PreviewImageLoader preview;

    public PreviewDownloadCallback(IconPackOptionAdapter iconPackOptionAdapter, PreviewImageLoader previewImageLoader, IconPack2Option iconPack2Option, int i) {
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
        // once createSectionView has run.
        this.adapter.sectionPresenter.titleView.post(new d_2(this, this.preview, this.iconPack, this.position, 2));
    }
}

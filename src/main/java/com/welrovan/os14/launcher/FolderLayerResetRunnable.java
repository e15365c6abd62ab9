/*
 * Clears a layer of a Folder when it runs: LAYER_TYPE_NONE frees the offscreen buffer the view
 * drew into.
 */
package com.welrovan.os14.launcher;

import android.view.View;

/**
 * Mode 0 drops the folder's own layer, any other mode that of mContent.
 */
final class FolderLayerResetRunnable implements Runnable {
    public final int mode;
    /**
     * mContent is read when run is called, not when the runnable is made.
     */
    final /* synthetic */ Folder this$0;

    public FolderLayerResetRunnable(Folder folder, int mode) {
        this.mode = mode;
        this.this$0 = folder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.this$0.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            default:
                this.this$0.mContent.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
        }
    }
}

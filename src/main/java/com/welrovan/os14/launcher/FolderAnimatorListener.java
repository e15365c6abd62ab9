/*
 * Animation callbacks for a Folder, with the behavior chosen by the mode given at construction.
 * Mode 1 follows a close: at start it announces the closed text and sets state 1, and at end it
 * finishes up, drops the view layer and sets state 0. Mode 2 uses a hardware layer while the
 * animation runs, then makes the folder icon visible and posts a FolderAnimationEndRunnable. Mode
 * 0 only restores the view when the animation ends.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FolderAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    final /* synthetic */ Folder this$0;

    public FolderAnimatorListener(Folder folder, int mode) {
        this.mode = mode;
        this.this$0 = folder;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0: {
                super.onAnimationEnd(animator);
                View view = this.this$0;
                // If the animation ends with alpha still below 1, the folder is set back to full
                // opacity and unit scale so it doesn't stay faded or shrunk.
                if (view.getAlpha() < 1.0F) {
                    view.setAlpha(1.0F);
                    view.setScaleX(1.0F);
                    view.setScaleY(1.0F);
                }
                return;
            }
            case 1:
                Folder.onAnimationFinished(this.this$0);
                this.this$0.setLayerType(View.LAYER_TYPE_NONE, null);
                Folder.updateState(this.this$0, 0);
                return;
            default:
                // This releases the hardware layer set at the start of mode 2, so the view doesn't
                // keep an offscreen buffer after the animation.
                this.this$0.setLayerType(View.LAYER_TYPE_NONE, null);
                this.this$0.mFolderIcon.setVisibility(View.VISIBLE);
                // The runnable is posted only when a drag layer exists, and it runs later on the
                // UI thread rather than inside this callback.
                if (this.this$0.mLauncher.getDragLayer() != null) {
                    this.this$0.mLauncher.getDragLayer().post(new FolderAnimationEndRunnable(this, 0));
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                Folder.announceText(this.this$0, this.this$0.getContext().getString(R.string.folder_closed));
                Folder.updateState(this.this$0, 1);
                return;
            case 2:
                this.this$0.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}

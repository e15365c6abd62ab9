package com.welrovan.os14.launcher;

/** Posted when the folder's open animation ends (kind 0): the folder counts as open from then on. */
public final class FolderAnimationEndRunnable implements Runnable {
    private final FolderAnimatorListener listener;
    private final int kind;

    public FolderAnimationEndRunnable(FolderAnimatorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) Folder.updateState(listener.this$0, Folder.STATE_OPEN);
    }
}

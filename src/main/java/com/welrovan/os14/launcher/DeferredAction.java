package com.welrovan.os14.launcher;

/** Kind 1: the edit-mode tray's super folder entry (after its intro) opens the app picker of the new folder. */
final class DeferredAction implements Runnable {
    final EditModePagedView owner;
    final int kind;

    DeferredAction(EditModePagedView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) EditModePagedView.showHideAppsPicker(owner);
    }
}

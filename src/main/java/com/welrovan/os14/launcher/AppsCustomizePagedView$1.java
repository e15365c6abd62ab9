/*
 * Runs one of two launcher actions on a paged view, chosen by mode at construction. Mode 0 shows
 * the all-apps cling. Any other mode closes the open folder and then leaves spring-loaded drag
 * mode with a delay.
 */
package com.welrovan.os14.launcher;

final class AppsCustomizePagedView$1 implements Runnable {
    public final int mode;
    final AppsCustomizePagedView pagedView;

    public AppsCustomizePagedView$1(AppsCustomizePagedView pagedView, int mode) {
        this.mode = mode;
        this.pagedView = pagedView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                pagedView.showAllAppsCling();
                return;

            default:
                AppsCustomizePagedView pagedView = this.pagedView;
                AppsCustomizePagedView.getLauncher(pagedView).closeFolder();
                AppsCustomizePagedView.getLauncher(pagedView).exitSpringLoadedDragModeDelayed(true, true);

        }
    }
}

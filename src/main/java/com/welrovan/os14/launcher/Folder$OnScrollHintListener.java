/*
 * Fires when the folder's scroll-hint alarm expires during a drag. It scrolls the paged view left
 * or right according to Folder.getScrollHintDirection, then rearms the same alarm so that a
 * Folder$OnScrollFinishedListener for the same drag object runs 900 ms later.
 */
package com.welrovan.os14.launcher;

final class Folder$OnScrollHintListener implements OnAlarmListener {
    final /* synthetic */ Folder this$0;
    private final DropTarget.DragObject mDragObject;

    public Folder$OnScrollHintListener(Folder folder, DropTarget.DragObject dragObject) {
        this.this$0 = folder;
        this.mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        if (Folder.getScrollHintDirection(this.this$0) == 0) {
            this.this$0.mFolderPagedView.scrollLeft();
            this.this$0.mScrollHintDir = -1;
        } else if (Folder.getScrollHintDirection(this.this$0) == 1) {
            this.this$0.mFolderPagedView.scrollRight();
            this.this$0.mScrollHintDir = -1;
        } else {
            // A direction other than 0 or 1 leaves the hint, the alarm and the scroll position
            // untouched.
            return;
        }
        Folder.onScrollHintDone(this.this$0);
        OnAlarmListener onScrollFinishedListener = new Folder$OnScrollFinishedListener(this.this$0, this.mDragObject);
        this.this$0.mScrollPauseAlarm.setOnAlarmListener(onScrollFinishedListener);
        this.this$0.mScrollPauseAlarm.setAlarm(900L);
    }
}

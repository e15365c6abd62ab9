package com.welrovan.os14.launcher;

/**
 * The pause after a scroll hint (Folder$OnScrollHintListener) is over: the folder takes a new hint
 * again, so the drag held over its edge can turn the next page.
 */
final class Folder$OnScrollFinishedListener implements OnAlarmListener {
    final /* synthetic */ Folder this$0;
    private final DropTarget.DragObject mDragObject;

    public Folder$OnScrollFinishedListener(Folder folder, DropTarget.DragObject dragObject) {
        this.this$0 = folder;
        this.mDragObject = dragObject;
    }

    @Override
    public final void onAlarm() {
        this.this$0.mScrollHintDir = -1;
    }
}

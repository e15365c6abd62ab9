package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

/** The delete panel of Workspace25 action 102 closed: the hidden item is removed unless undone, else shows again. */
final class Workspace255 implements PopupWindow.OnDismissListener {
    final Object owner;
    final boolean[] delete;
    final View panel;
    final View view;
    final DropTarget.DragObject dragObject;

    Workspace255(Object owner, boolean[] delete, View panel, View view, DropTarget.DragObject dragObject) {
        this.owner = owner;
        this.delete = delete;
        this.panel = panel;
        this.view = view;
        this.dragObject = dragObject;
    }

    @Override
    public void onDismiss() {
        if (delete[0]) Workspace253.removeFromDesktop(view, dragObject);
        else view.setVisibility(View.VISIBLE);
    }
}

package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.dialog.MaterialDialog;

/** OK of the quick-action "remove" confirmation (Workspace25 action 102): the item leaves the desktop. */
final class Workspace253 implements View.OnClickListener {
    final Object owner;
    final View view;
    final DropTarget.DragObject dragObject;
    final MaterialDialog dialog;

    Workspace253(Object owner, View view, DropTarget.DragObject dragObject, MaterialDialog dialog) {
        this.owner = owner;
        this.view = view;
        this.dragObject = dragObject;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        removeFromDesktop(view, dragObject);
        dialog.dismiss();
    }

    /** view leaves its page and its item (dragObject's) the model and the database. */
    static void removeFromDesktop(View view, DropTarget.DragObject dragObject) {
        Launcher launcher = Launcher.getLauncher(view.getContext());
        Workspace workspace = launcher.mWorkspace;
        CellLayout layout = workspace.getParentCellLayoutForView(view);
        if (layout != null) {
            layout.removeView(view);
            workspace.removeTimeTickObserver(workspace.getIdForScreen(layout), view);
        }
        LauncherUtils.removeItem(launcher, dragObject, (ItemInfo) dragObject.dragInfo);
    }
}

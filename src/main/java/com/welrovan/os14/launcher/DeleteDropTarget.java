package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * The "remove" bar that shows over the desktop while an item is dragged: an item dropped on it leaves the
 * desktop (or the dock) and the database, a folder with everything in it.
 */
public class DeleteDropTarget extends TextView implements DropTarget {
    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether d drags a folder that lies on the desktop. */
    public static boolean isWorkspaceFolder(DragObject d) {
        return d.dragSource instanceof Workspace && d.dragInfo instanceof FolderInfo
                && ((FolderInfo) d.dragInfo).container != LauncherSettings.Favorites.CONTAINER_DRAWER;
    }

    @Override
    public boolean isDropEnabled() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onDragEnter(DragObject d) {
        setActivated(true);
    }

    @Override
    public void onDragOver(DragObject d) {
    }

    @Override
    public void onDragExit(DragObject d) {
        setActivated(false);
    }

    @Override
    public boolean acceptDrop(DragObject d) {
        return d.dragInfo instanceof ItemInfo;
    }

    @Override
    public void onDrop(DragObject d) {
        Launcher launcher = Launcher.getLauncher(getContext());
        ItemInfo item = (ItemInfo) d.dragInfo;
        View view = launcher.mWorkspace.getViewForTag(item);
        if (view != null) launcher.mWorkspace.removeWorkspaceItem(view);
        else launcher.mWorkspace.removeFromFolder(item);
        if (item instanceof FolderInfo) LauncherModel.deleteFolderContentsFromDatabase(launcher, (FolderInfo) item);
        else LauncherModel.deleteItemFromDatabase(launcher, item);
    }

    @Override
    public void getHitRectRelativeToDragLayer(Rect outRect) {
        Launcher.getLauncher(getContext()).getDragLayer().getDescendantCoordRectRelativeToSelf(this, outRect);
    }
}

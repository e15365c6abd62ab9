/*
 * Two-stage task that places a folder icon through the alternate placement path. The first stage
 * scrolls the workspace to the screen stored in the folder info and hands it a second-stage copy
 * of itself. That copy then calls FolderIcon.placeAltAfterSnap with the same icon, layout, info
 * and cell array.
 */
package com.welrovan.os14.launcher;

public final class FolderIconPlaceAltRunnable implements Runnable {
    public final int kind;
    public final CellLayout cellLayout;
    public final FolderIcon folderIcon;
    public final FolderInfo folderInfo;
    public final int[] cellPositions;
    public final Workspace workspace;

    /* Snaps to the folder's screen first, then places it */
    public FolderIconPlaceAltRunnable(FolderIcon folderIcon, Workspace workspace,
                                      FolderInfo folderInfo, CellLayout parent, int[] result)
    {
        kind = 0;
        this.folderIcon = folderIcon;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        cellLayout = parent;
        cellPositions = result;
    }

    /* Places the folder once the screen snap is done */
    public FolderIconPlaceAltRunnable(FolderIcon folderIcon, CellLayout parent, Workspace workspace,
                                      FolderInfo folderInfo, int[] result)
    {
        kind = 1;
        this.folderIcon = folderIcon;
        cellLayout = parent;
        this.workspace = workspace;
        this.folderInfo = folderInfo;
        cellPositions = result;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0: {
            long screenId = folderInfo.screenId;
            // The follow-up is built with the five-argument constructor, whose argument order
            // differs, so it gets kind 1. snapToScreenId receives it as the task to run once the
            // snap is done. Both stages share the same cellPositions array reference.
            workspace.snapToScreenId(new FolderIconPlaceAltRunnable(folderIcon, cellLayout, workspace, folderInfo, cellPositions),
                            screenId);
        } break;
        default:
            FolderIcon.placeAltAfterSnap(folderIcon, cellLayout, workspace, folderInfo, cellPositions);
            break;
        }
    }
}

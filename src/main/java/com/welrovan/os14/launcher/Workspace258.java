package com.welrovan.os14.launcher;

import android.view.View;

import com.welrovan.os14.launcher.widget.QuickAction;

/**
 * The folder refresh submenu of the long-press menu (Workspace25 action 120, kind 0): the folder previews are drawn
 * again from their items, for the pressed folder (121), the folders of the current page (128) or of every page (122).
 */
final class Workspace258 implements QuickAction.onActionListener {
    final Object owner;
    final int kind;

    Workspace258(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActionClick(int action, View view, Object data) {
        Workspace25 menu = (Workspace25) owner;
        Workspace workspace = menu.getWorkspace();
        if (action == 121) {
            if (menu.getView() instanceof FolderIcon) ((FolderIcon) menu.getView()).onItemsChanged();
            return;
        }
        for (int p = 0; p < workspace.getChildCount(); p++) {
            if (action == 128 ? p != workspace.getCurrentPage() : action != 122) continue;
            ShortcutAndWidgetContainer items = ((CellLayout) workspace.getChildAt(p)).getShortcutsAndWidgets();
            for (int i = 0; i < items.getChildCount(); i++) {
                if (items.getChildAt(i) instanceof FolderIcon) ((FolderIcon) items.getChildAt(i)).onItemsChanged();
            }
        }
    }
}

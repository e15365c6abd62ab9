package com.welrovan.os14.launcher;

import android.view.View;
import android.widget.PopupWindow;

/** Undo on the delete panel of Workspace25 action 102: the item stays and the panel closes. */
final class Workspace256 implements View.OnClickListener {
    final boolean[] delete;
    final View view;
    final PopupWindow popup;

    Workspace256(boolean[] delete, View view, PopupWindow popup) {
        this.delete = delete;
        this.view = view;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        delete[0] = false;
        view.setVisibility(View.VISIBLE);
        popup.dismiss();
    }
}

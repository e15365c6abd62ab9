/*
 * Folder-name text field that shows the soft keyboard when editing starts and hides it when focus
 * leaves. showSoftInputFromWindow stores the launcher that onFocusChanged uses later, and
 * setFolder must be called before a back key reaches onKeyPreIme.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FolderEditText extends EditText {
    private Launcher activity;
    private Folder mFolder;

    public FolderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        Launcher launcher;
        // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN. Nothing happens until showSoftInputFromWindow has
        // stored a launcher.
        if (!focused && (launcher = this.activity) != null) {
            launcher.getWindow().setSoftInputMode(3);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override // android.widget.TextView, android.view.View
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK. Both its down and up events reach this check, and a null
        // mFolder here throws NullPointerException.
        if (event.getKeyCode() == 4) {
            this.mFolder.doneEditingFolderName();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFolder(Folder folder) {
        this.mFolder = folder;
    }

    public final void showSoftInputFromWindow(Launcher launcher) {
        this.activity = launcher;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE. It is set after requestFocus so that the keyboard
        // opens for this field.
        launcher.getWindow().setSoftInputMode(5);
    }
}

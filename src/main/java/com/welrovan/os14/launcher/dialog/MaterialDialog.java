/*
 * Collects a title, a message or content view, two button labels with click listeners, and an
 * optional window background, then builds an AlertDialog from them in show(). The setters return
 * this, so calls can be chained before show(). Before show(), getWindow returns null and dismiss
 * does nothing; setBackground only stores the drawable for show() to apply.
 */
package com.welrovan.os14.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog set up like a builder (title, message or view, two buttons), then shown. Button
 * listeners get the clicked button's view; the dialog stays open until a listener dismisses it.
 */
public class MaterialDialog {
    private final Context context;
    private AlertDialog dialog;
    private CharSequence title, message, positiveText, negativeText;
    private View view;
    private View.OnClickListener positiveListener, negativeListener;
    private Drawable background;

    public MaterialDialog(Context context) {
        this.context = context;
    }

    public MaterialDialog setTitle(int resId) { return setTitle(context.getString(resId)); }

    public MaterialDialog setTitle(CharSequence title) { this.title = title; return this; }

    public MaterialDialog setMessage(CharSequence message) { this.message = message; return this; }

    public MaterialDialog setView(View view) { this.view = view; return this; }

    public MaterialDialog setContentView(View view) { return setView(view); }

    /**
     * The label is resolved from the resource id at once; a null listener leaves the builder's
     * default click, which closes the dialog.
     */
    public MaterialDialog setPositiveButton(int resId, View.OnClickListener listener) {
        positiveText = context.getString(resId);
        positiveListener = listener;
        return this;
    }

    public MaterialDialog setNegativeButton(int resId, View.OnClickListener listener) {
        negativeText = context.getString(resId);
        negativeListener = listener;
        return this;
    }

    public void setBackground(Drawable drawable) {
        background = drawable;
        // Before show() there is no window yet, so only the field is kept, and show() applies it
        // later.
        if (dialog != null) dialog.getWindow().setBackgroundDrawable(drawable);
    }

    /** Leaves only the content view, on a transparent window. */
    public void removeBackground() {
        setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    public Window getWindow() {
        return dialog != null ? dialog.getWindow() : null;
    }

    public void show() {
        // A fresh AlertDialog is built on every call from the current fields and replaces the
        // stored one.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(view);
        if (positiveText != null) b.setPositiveButton(positiveText, null);
        if (negativeText != null) b.setNegativeButton(negativeText, null);
        dialog = b.create();
        dialog.show();
        // getButton returns the buttons only once the dialog is shown, so the View listeners
        // replace the builder's null ones here; a click then runs the listener without the
        // automatic dismiss.
        if (positiveListener != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        if (negativeListener != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
        if (background != null) dialog.getWindow().setBackgroundDrawable(background);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}

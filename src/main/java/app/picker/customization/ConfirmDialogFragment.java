/*
 * Builds an AlertDialog from a custom title view and an actions layout that holds primary,
 * secondary and cancel buttons. Primary and cancel clicks go through DialogButtonListener, which
 * sets `confirmed`, passes a code to callbackHolder.h and dismisses. The secondary button goes to
 * ActionClickListener instead. onDismiss reads `confirmed` to decide whether to restore the
 * orientation. The visibility flags may be set before or after the dialog is built, because
 * updateButtonVisibility applies them on creation and can be called again later.
 */
package app.picker.customization;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.m0;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;

import com.welrovan.os14.launcher.R;

import app.dialog.ActionClickListener;

import java.util.Optional;

import setter.WallpaperApplier;


import android.view.ContextThemeWrapper;

/**
 * Confirmation dialog that reports the chosen button through callbackHolder. Dismissing without a
 * confirming button gives back the screen orientation that the wallpaper applier locked.
 */
public class ConfirmDialogFragment extends DialogFragment {
    /**
     * Set by DialogButtonListener before it calls dismiss, and read in onDismiss.
     */
    public boolean confirmed;
    /**
     * When null, onDismiss does nothing. DialogButtonListener calls h on it without a null check,
     * so it must be set before a primary or cancel click.
     */
    public m0 callbackHolder;
    /**
     * String resource id for the title; it must be set before onCreateDialog.
     */
    public int messageRes;
    /**
     * Null until onCreateDialog runs.
     */
    public Button primaryButton;
    public Button secondaryButton;
    public boolean primaryVisible = true;
    public boolean secondaryVisible = true;

    public ConfirmDialogFragment() {
        // Retaining the instance keeps fields such as `callbackHolder` and `messageRes` across
        // configuration changes. These fields are not saved in arguments.
        setRetainInstance(true);
    }

    /**
     * Can be called before the dialog exists, because null buttons are skipped.
     */
    public final void updateButtonVisibility() {
        View view = this.primaryButton;
        // Hidden buttons take no space.
        int visibility = View.GONE;
        if (view != null) {
            view.setVisibility(this.primaryVisible ? View.VISIBLE : View.GONE);
        }
        View view2 = this.secondaryButton;
        if (view2 != null) {
            if (this.secondaryVisible) {
                visibility = View.VISIBLE;
            }
            view2.setVisibility(visibility);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The superclass dialog is discarded; the dialog returned is the one built below.
        super.onCreateDialog(bundle);
        Context context = getContext();
        // Only the actions layout uses this themed wrapper; the title is inflated with the plain
        // context.
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(getActivity(), 2132017574);
        View inflate = View.inflate(themeContextWrapper, R.layout.confirm_dialog_actions, null);
        // Clips the button container's children to its outline.
        inflate.findViewById(R.id.app_action_dialog_actions_container).setClipToOutline(true);
        View inflate2 = View.inflate(context, R.layout.confirm_dialog_title, null);
        ((TextView) inflate2.findViewById(R.id.dialog_title)).setText(this.messageRes);
        AlertDialog create = new AlertDialog.Builder(context, 2132017574).setCustomTitle(inflate2).setView(inflate).create();
        Button button = (Button) inflate.findViewById(R.id.dialog_primary_button);
        this.primaryButton = button;
        button.setOnClickListener(new DialogButtonListener(this, 0));
        Button button2 = (Button) inflate.findViewById(R.id.dialog_secondary_button);
        this.secondaryButton = button2;
        button2.setOnClickListener(new ActionClickListener(this, 3));
        ((Button) inflate.findViewById(R.id.dialog_cancel_button)).setOnClickListener(new DialogButtonListener(this, 1));
        // Applies any visibility flags that were set before creation.
        updateButtonVisibility();
        return create;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        m0 holder = this.callbackHolder;
        if (holder == null) {
            return;
        }
        // Covers dismissals that did not pass through a setter of `confirmed`, such as a back
        // press or a touch outside the dialog.
        if (!this.confirmed) {
            // The applier gives back the orientation it locked for the dialog.
            WallpaperApplier applier = (WallpaperApplier) holder.a;
            // Expects `holder.a` to be a WallpaperApplier and `holder.c` a FragmentActivity. An
            // empty Optional leaves the orientation as it is.
            applier.savedOrientation.ifPresent(orientation -> ((FragmentActivity) holder.c).setRequestedOrientation(orientation));
            return;
        }
        holder.getClass();
    }
}

/*
 * Dialog click listener with two behaviours picked by the action code given at construction.
 * Action 0 forwards the click to LauncherSetting, where activity, target and extra must be a
 * LauncherSetting, a Preference and an Activity. Any other code starts a coroutine that deletes an
 * icon config, where activity must be a HomeActivity, target a Context and extra an IconConfig.
 * The fields are typed Object, so a mismatch only shows up as a ClassCastException at click time.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.icon.load.DeleteIconConfigContinuationKt;

public final class IconConfigClickListener implements DialogInterface.OnClickListener {

    public final int action;

    public final Activity activity;

    public final Object target;

    public final Object extra;

    public IconConfigClickListener( final Activity activity, final Object target, final Object extra, final int action) {
        this.action = action;
        this.activity = activity;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Object extra = this.extra;
        final Object target = this.target;
        final Activity activity = this.activity;
        // default is listed first but is still reached only for codes other than 0.
        switch (this.action) {
            default:
                final String[] iconPackNames = HomeActivity.iconPackNames;
                final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((HomeActivity)activity);
                // Deletion is launched in the HomeActivity lifecycle scope on
                // Dispatchers.Default, so the click returns before it finishes.
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, (s, cont) -> DeleteIconConfigContinuationKt.deleteIconConfig((Context) target, (IconConfig) extra, cont));
                break;
            case 0:
                // The dialog itself is passed along, and this branch does not dismiss it here.
                LauncherSetting.onPreferenceDialogClick((LauncherSetting)activity, (Preference)target, (Activity)extra, dialogInterface);
                break;
        }
    }

}

/*
 * Long-click handler that builds and shows a Material alert dialog asking for usage access, with a
 * plain TextView as its body. The text color depends on the night-mode setting. The positive
 * button hands off to UsageAccessDialogListener with code 1 and the negative one to
 * LauncherDialogClickListener with code 3, both holding the same launcher.
 */
package com.welrovan.os14.launcher;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.setting.data.SettingData;

public final class HintDialogLongClickListener implements View.OnLongClickListener {

    public final Launcher launcher;

    public HintDialogLongClickListener( final Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public boolean onLongClick(final View view) {
        final BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
        final Launcher launcher = this.launcher;
        launcher.getClass();
        // The launcher serves as the dialog's context, and the numeric theme resource is passed as
        // is.
        final MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(launcher, 2132017563);
        materialAlertDialogBuilder.setTitle(R.string.usage_access);
        final TextView textView = new TextView(launcher);
        textView.setText(launcher.getResources().getString(R.string.usage_access_message));
        textView.setTextSize(15.0f);
        // Padding is in raw pixels, not density-scaled units.
        textView.setPadding(20, 10, 10, 20);
        // Black is set only outside night mode. In night mode the
        // TextView keeps its default color.
        if (!SettingData.getNightModeEnable(launcher)) {
            textView.setTextColor(Color.BLACK);
        }
        materialAlertDialogBuilder.setView(textView);
        materialAlertDialogBuilder.setPositiveButton(R.string.allow, new UsageAccessDialogListener(launcher, 1));
        materialAlertDialogBuilder.setNegativeButton(2131951842, new LauncherDialogClickListener(launcher, 3)).show();
        // Returning false reports the long click as not consumed, so the view may still handle it
        // after the dialog is shown.
        return false;
    }

}

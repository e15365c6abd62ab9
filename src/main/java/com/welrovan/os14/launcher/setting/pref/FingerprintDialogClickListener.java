package com.welrovan.os14.launcher.setting.pref;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** Positive button of the "no fingerprint enrolled" hint: opens the system's security settings to enrol one. */
public final class FingerprintDialogClickListener implements DialogInterface.OnClickListener {
    public FingerprintDialogClickListener(ABCCommonSecurityAndPrivacyPrefActivity.FingerprintPrefClickListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }
}

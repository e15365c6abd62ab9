package com.welrovan.os14.ad.billing;

import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.quavetro.QuaveTroOverlay;

/**
 * The prime upgrade popup: its buy button purchases through the billing helper, and a ticked
 * "don't show again" box stops the popup (app.ui.ActionClickListener kind 24).
 */
public class UpgradePrimeDialogActivity extends AppCompatActivity {
    public CheckBox noShowCheckBox;
    public QuaveTroOverlay billingHelper;
}

package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.CryptoObjectCreator;
import com.welrovan.os14.launcher.FingerprintCore;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.Workspace25CryptoListener;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * Asks for the stored unlock pattern (the dots 1..9 touched in order, kept under
 * "pref_common_change_unlock_pattern", or for the app lock (request 1107) under
 * "pref_app_lock_unlock_pattern"). A matching pattern, or an enrolled fingerprint while the fingerprint
 * option is on, answers RESULT_OK and starts the intent handed in, if any; a wrong one clears the entry
 * and asks again.
 */
public class UnlockPatternActivity extends Activity {
    static final String KEY_PATTERN = "pref_common_change_unlock_pattern";
    public static final int REQUEST_APP_LOCK = 1107;
    protected final StringBuilder entered = new StringBuilder();
    protected TextView prompt;
    /** The fingerprint request while this screen asks; it ends with the screen. */
    private FingerprintCore fingerprint;

    /** A chosen app's launch asks for the app lock's pattern first: true when the unlock screen was started. */
    public static boolean askIfAppLocked(Activity activity, Intent launch) {
        if (!isAppLocked(activity, launch.getComponent())) return false;
        startUnlockActivity(activity, REQUEST_APP_LOCK, null, launch);
        return true;
    }

    public static void startUnlockActivity(Activity activity, int requestCode, String title, Intent next) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra("title", title).putExtra("next", next).putExtra("pattern_key", patternKey(requestCode)), requestCode);
    }

    /** The preference that keeps the pattern asked for or set under requestCode. */
    static String patternKey(int requestCode) {
        return requestCode == REQUEST_APP_LOCK ? "pref_app_lock_unlock_pattern" : KEY_PATTERN;
    }

    protected String storedPatternKey() {
        String key = getIntent().getStringExtra("pattern_key");
        return key != null ? key : KEY_PATTERN;
    }

    /** The app lock is on and component is one of the apps chosen for it. */
    public static boolean isAppLocked(Context context, ComponentName component) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_common_enable_app_lock", false)
                && UIUtil.getComponentNameList(SettingData.getCommonSelectApplication(context)).contains(component);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        prompt = new TextView(this);
        String title = getIntent().getStringExtra("title");
        prompt.setText(title != null ? title : "Draw the unlock pattern");
        prompt.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(prompt);
        GridLayout pad = new GridLayout(this);
        pad.setColumnCount(3);
        for (int i = 1; i <= 9; i++) {
            final int dot = i;
            Button b = new Button(this);
            b.setText("\u25CF");
            b.setOnClickListener(v -> { entered.append(dot); v.setEnabled(false); });
            pad.addView(b);
        }
        root.addView(pad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // centred by the root
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> { onPatternDone(entered.toString()); entered.setLength(0); for (int i = 0; i < 9; i++) pad.getChildAt(i).setEnabled(true); });
        root.addView(done);
        setContentView(root);
        FingerprintManager fingerprints = Utilities.ATLEAST_MARSHMALLOW ? getSystemService(FingerprintManager.class) : null;
        if (!(this instanceof ChooseLockPattern) && fingerprints != null
                && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_fingerprint_enable", false) && fingerprints.hasEnrolledFingerprints()) {
            new CryptoObjectCreator(new Workspace25CryptoListener(fingerprint = new FingerprintCore(this, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    unlocked();
                }
            })));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fingerprint != null) fingerprint.cancel();
    }

    protected void onPatternDone(String pattern) {
        if (pattern.equals(PreferenceManager.getDefaultSharedPreferences(this).getString(storedPatternKey(), ""))) {
            unlocked();
        } else {
            prompt.setText("Wrong pattern, try again");
        }
    }

    private void unlocked() {
        setResult(RESULT_OK);
        Intent next = getIntent().getParcelableExtra("next");
        if (next != null) startActivity(next);
        finish();
    }
}

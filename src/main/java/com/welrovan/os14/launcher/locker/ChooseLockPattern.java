package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

/**
 * Sets a new unlock pattern: drawn once (at least 4 dots), then again to confirm; the confirmed
 * pattern is stored (the app lock's for request 1107) and the screen answers RESULT_OK.
 */
public class ChooseLockPattern extends UnlockPatternActivity {
    private String first;

    public static void startChooseLockActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseLockPattern.class).putExtra("title", "Draw a new unlock pattern")
                .putExtra("pattern_key", patternKey(requestCode)), requestCode);
    }

    @Override
    protected void onPatternDone(String pattern) {
        if (first == null) {
            if (pattern.length() < 4) {
                prompt.setText("Connect at least 4 dots");
                return;
            }
            first = pattern;
            prompt.setText("Draw the pattern again to confirm");
        } else if (first.equals(pattern)) {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString(storedPatternKey(), pattern).apply();
            setResult(RESULT_OK);
            finish();
        } else {
            first = null;
            prompt.setText("The patterns differ, draw a new one");
        }
    }
}

package com.welrovan.os14.launcher.locker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the stored unlock pattern (the dots 1..9 touched in order, kept under
 * "pref_common_change_unlock_pattern"). A matching pattern answers RESULT_OK and starts the intent
 * handed in, if any; a wrong one clears the entry and asks again.
 */
public class UnlockPatternActivity extends Activity {
    static final String KEY_PATTERN = "pref_common_change_unlock_pattern";
    protected final StringBuilder entered = new StringBuilder();
    protected TextView prompt;

    public static void startUnlockActivity(Activity activity, int requestCode, String title, Intent next) {
        activity.startActivityForResult(new Intent(activity, UnlockPatternActivity.class)
                .putExtra("title", title).putExtra("next", next), requestCode);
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
        root.addView(pad);
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> { onPatternDone(entered.toString()); entered.setLength(0); for (int i = 0; i < 9; i++) pad.getChildAt(i).setEnabled(true); });
        root.addView(done);
        setContentView(root);
    }

    protected void onPatternDone(String pattern) {
        if (pattern.equals(PreferenceManager.getDefaultSharedPreferences(this).getString(KEY_PATTERN, ""))) {
            setResult(RESULT_OK);
            Intent next = getIntent().getParcelableExtra("next");
            if (next != null) startActivity(next);
            finish();
        } else {
            prompt.setText("Wrong pattern, try again");
        }
    }
}

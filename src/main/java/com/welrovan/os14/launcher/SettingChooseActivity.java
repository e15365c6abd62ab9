package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

/**
 * The settings chooser that the launcher opens over its blurred desktop (request 616): the launcher's settings, the
 * system settings, managing the desktop (RESULT_OK: the launcher enters its edit mode) or the wallpaper wall
 * (RESULT_FIRST_USER: the launcher opens the wall's guide).
 */
public class SettingChooseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_choose);
        findViewById(R.id.launcher_setting_button).setOnClickListener(v -> open(new Intent(this, LauncherSetting.class)));
        findViewById(R.id.setting_button).setOnClickListener(v -> open(new Intent(Settings.ACTION_SETTINGS)));
        findViewById(R.id.select_manager_desktop).setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.select_wallpaper_wall).setOnClickListener(v -> {
            setResult(RESULT_FIRST_USER);
            finish();
        });
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // no such screen on this device: the chooser just closes
        }
        finish();
    }
}

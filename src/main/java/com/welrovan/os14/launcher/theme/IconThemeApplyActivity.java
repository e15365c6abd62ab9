/*
 * Confirms and applies either an icon theme or a launcher style passed in through intent extras.
 * With no style extra, it asks whether to apply the icon-theme package; on yes, setTheme saves the
 * theme's name and package, broadcasts an apply action to this app, and sets a wallpaper that the
 * theme package names. With a style extra that appears in the shape list, it offers to switch the
 * launcher model unless that style is already active. Confirming a style sets mApply, and
 * onDestroy then kills the process. Analytics pause and resume follow the activity lifecycle.
 */
package com.welrovan.os14.launcher.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.dialog.MaterialDialog;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

public class IconThemeApplyActivity extends Activity {
    private String mAppName;
    private String mPackageName;
    /**
     * Null or empty selects the icon-theme flow; otherwise the value must match a shape_list
     * entry.
     */
    private String mStype;
    /**
     * Set only when a style change is confirmed; onDestroy reads it to end the process.
     */
    boolean mApply = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Without an intent every field stays null, so the icon-theme dialog is shown and setTheme
        // does nothing.
        if (intent != null) {
            this.mPackageName = intent.getStringExtra("com.welrovan.os14.launcher.theme.EXTRA_PKG");
            String name = intent.getStringExtra("com.welrovan.os14.launcher.theme.EXTRA_NAME");
            // When the name extra is missing, the package's label is used; if the package is not
            // installed the name ends up as "".
            if (name == null && this.mPackageName != null) {
                PackageManager pm = this.getPackageManager();
                try {
                    ApplicationInfo info = pm.getApplicationInfo(this.mPackageName, PackageManager.GET_META_DATA);
                    name = pm.getApplicationLabel(info).toString();
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
            if(name == null) {
                name = "";
            }
            this.mAppName = name;
            this.mStype = intent.getStringExtra("com.welrovan.os14.launcher.theme.EXTRA_STYLE");
        }

        // isEmpty treats both null and "" as no style.
        if (TextUtils.isEmpty(this.mStype)) {
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setTitle(R.string.pref_iconthemes_title);
            dialog.setMessage(this.getString(R.string.pref_iconthemes_confirm_apply, this.mAppName));
            dialog.setNegativeButton(R.string.pref_iconthemes_apply_no, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setPositiveButton(R.string.pref_iconthemes_apply_yes, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTheme();
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        } else {
            // An unknown style makes the activity finish without any message.
            List<String> mShapeList = Arrays.asList(this.getResources().getStringArray(R.array.shape_list));
            if(mShapeList.contains(mStype)) {
                String packageName = SettingData.getLauncherModel(this);
                // The requested style is already the current one, so no dialog is shown.
                if (TextUtils.equals(packageName, mStype)) {
                    Toast.makeText(this, "You had applied " + this.mAppName, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    final MaterialDialog dialog = new MaterialDialog(this);
                    dialog.setTitle(R.string.pref_style_title);
                    dialog.setMessage(this.getString(R.string.pref_style_dialog_message, this.mAppName));
                    dialog.setNegativeButton(R.string.pref_iconthemes_apply_no, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.setPositiveButton(R.string.pref_iconthemes_apply_yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SettingData.setLauncherModel(IconThemeApplyActivity.this, mStype);
                            // finish() leads to onDestroy, which sees this flag and kills the
                            // process after the new style has been saved.
                            mApply = true;

                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.show();
                }
            } else {
                finish();
            }
        }

    }

    @Override
    public final void onDestroy() {
        // onKillProcess is called first so the analytics library can save its data before the
        // process is ended.
        if (mApply) {
            MobclickAgent.onKillProcess(this);
            Process.killProcess(Process.myPid());
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Does nothing without a package. The work is posted to a Handler on the current thread's
     * looper, so it runs after the click handler has already called dismiss and finish.
     */
    public final void setTheme() {
        if(mPackageName != null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    SettingData.setThemeAppName(IconThemeApplyActivity.this, mAppName);
                    SettingData.setThemePackageName(IconThemeApplyActivity.this, mPackageName);
                    // the running launcher draws its icons from the theme now
                    sendBroadcast(new Intent(getPackageName() + ".ACTION_APPLY_THEME").putExtra("EXTRA_THEME_PKG", mPackageName).setPackage(getPackageName()));
                    String pkgName = mPackageName;
                    try {
                        // Reads the theme package's resources through a context created for that
                        // package.
                        Context context = createPackageContext(pkgName, CONTEXT_IGNORE_SECURITY);
                        Resources res = context.getResources();
                        // The lookup takes two steps: the string theme_wallpaper holds a drawable
                        // name, which is then resolved in the same package. If the string is
                        // "wp_a", the drawable "wp_a" is used. getIdentifier returns 0 when
                        // nothing is found, hence the id > 0 checks.
                        int id = res.getIdentifier("theme_wallpaper", "string", pkgName);
                        if (id > 0) {
                            id = res.getIdentifier(res.getString(id), "drawable", pkgName);
                            if(id > 0) {
                                UIUtil.setWallpaperByResId(LauncherApplication.getContext(), res, id);
                            }
                        }
                    } catch (Exception e) {
                        // A missing package or resource only skips the wallpaper; the theme
                        // settings and the broadcast are already done.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}

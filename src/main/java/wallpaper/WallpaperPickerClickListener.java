/*
 * Handles several wallpaper picker buttons, chosen by action. Action 0 opens a colour picker for a
 * plain colour wallpaper, 1 shows a properties dialog for the selected file, 2 collapses the
 * expanded panel, and any other value opens the wallpaper tab of the theme store. Every branch
 * reads or changes state on the WallpaperPickerActivity held here, so the listener must only be
 * used with the activity whose views it touches.
 */
package wallpaper;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.solririo.preferencelib.preferences.colorpicker.ColorPickerPreference;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.welrovan.os14.launcher.R;

import java.text.SimpleDateFormat;

import helper.AppInstallHelper;

public final class WallpaperPickerClickListener implements View.OnClickListener {

    public final WallpaperPickerActivity activity;
    /**
     * Values 0 to 2 have their own case, and any other value opens the theme store.
     */
    public final int action;

    public WallpaperPickerClickListener(WallpaperPickerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WallpaperPickerActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.getClass();
                // Action 0 builds the preference only to host its colour dialog. The dialog starts
                // on the colour saved under the same key, or white when nothing is saved, with the
                // alpha slider on and the hex field off.
                ColorPickerPreference viewPreference = new ColorPickerPreference(activity);
                viewPreference.setKey("pref_desktop_kk_color_wallpaper");
                viewPreference.alphaSliderEnabled = true;
                viewPreference.hexValueEnabled = false;
                viewPreference.onColorSelected(PreferenceManager
                        .getDefaultSharedPreferences(activity.getApplicationContext())
                        .getInt("pref_desktop_kk_color_wallpaper", Color.WHITE));
                viewPreference.showDialog();
                // Colour changes are handed to ColorPreferenceListener mode 1.
                viewPreference.setOnPreferenceChangeListener(
                        new app.theme.ColorPreferenceListener(1, activity));
                break;
            case 1:
                activity.getClass();
                // The layout is inflated with the builder's themed context, so its views follow
                // the dialog theme.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                        activity,
                        AppInstallHelper.getDialogTheme(activity));
                View alertDialogView = LayoutInflater.from(builder.getContext())
                        .inflate(R.layout.alert_text, null);
                TextView textViewName = alertDialogView.findViewById(R.id.alertTextName);
                TextView textViewDate = alertDialogView.findViewById(R.id.alertTextDate);
                TextView textViewWidth = alertDialogView.findViewById(R.id.alertTextWidth);
                TextView textViewHeight = alertDialogView.findViewById(R.id.alertTextHeight);
                TextView textViewSize = alertDialogView.findViewById(R.id.alertTextSize);
                TextView textViewPath = alertDialogView.findViewById(R.id.alertTextPath);
                // File details are stored in the activity's selectedFile fields as well as shown.
                // Size is the byte length divided by 1024 in integer division, so 5000 bytes shows
                // as 4kb.
                if (activity.selectedFile != null) {
                    activity.selectedFileName = activity.selectedFile.getName();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long lastModified = activity.selectedFile.lastModified();
                    activity.selectedFileDate = sdf.format(Long.valueOf(lastModified));
                    try {
                        activity.selectedFileSize = String.valueOf(activity.selectedFile.length() / 1024);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // inJustDecodeBounds reads only the header, so the width and height are known
                    // without loading any pixels. A file that cannot be decoded leaves both at -1.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(activity.selectedFile.getAbsolutePath(), options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    textViewName.setText(activity.selectedFileName);
                    textViewDate.setText(activity.selectedFileDate);
                    textViewWidth.setText(width + "");
                    textViewHeight.setText(height + "");
                    textViewSize.setText(activity.selectedFileSize + "kb");
                    textViewPath.setText(activity.selectedFile.getPath());
                } else {
                    textViewName.setText("null");
                    textViewDate.setText("null");
                    textViewWidth.setText("null");
                    textViewHeight.setText("null");
                    textViewSize.setText("null");
                    textViewPath.setText("null");
                }
                builder.setTitle(R.string.properties);
                builder.setView(alertDialogView);
                builder.setPositiveButton("OK", new CancelDialogListener());
                // The dialog is shown only when a file is selected; without one, a toast appears
                // instead.
                if (activity.selectedFile != null) {
                    builder.show();
                    // The corner size is set after show, on the builder's background drawable. It
                    // is 24 dp converted with the system display density, so 72 px at density 3.
                    Drawable dialogBackground = builder.getBackground();
                    if (dialogBackground instanceof MaterialShapeDrawable) {
                        MaterialShapeDrawable shape = (MaterialShapeDrawable) dialogBackground;
                        shape.setCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density));
                        break;
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.failde), Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            case 2:
                // Action 2 acts only while the panel is expanded. Clearing isExpanded at the end
                // makes a repeat click do nothing, so the container's first child is removed once
                // per expansion.
                if (activity.isExpanded) {
                    activity.expandedPanel.setVisibility(View.GONE);
                    activity.expandedTitle.setVisibility(View.GONE);
                    activity.expandedActions.setVisibility(View.GONE);
                    activity.scrollView.scrollTo(0, 0);
                    activity.expandedContainer.removeViewAt(0);
                    activity.collapsedPanel.setVisibility(View.VISIBLE);
                    activity.collapsedActions.setVisibility(View.VISIBLE);
                    activity.backButton.setVisibility(View.GONE);
                    activity.isExpanded = false;
                }
                break;
            default:
                try {
                    // The theme store is found by its action within this app's own package, and
                    // EXTRA_TAB selects the wallpaper tab. A failure to start it, such as no
                    // matching activity, is caught and only printed.
                    Intent intent = new Intent("Theme_Store_ACTION");
                    intent.setPackage(activity.getPackageName());
                    intent.putExtra("EXTRA_TAB", "WALLPAPER");
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}

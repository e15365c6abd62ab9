/*
 * Base for the launcher's preference screens. It reads the saved launcher model and night mode and
 * picks a theme from them before the activity is built. Once views exist, it styles the root
 * background, the list padding and dividers, and the toolbar and status bar colors. The toolbar
 * color from getToolbarBackgroundColor decides whether black or white text reads better, and that
 * choice tints the title, the navigation icon and the status bar. Subclasses must call
 * super.onCreate first, since mModel and isNightMode are only filled there. Window insets are
 * finally turned into padding on the root and the toolbar container.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;

import app.ui2.UiUtils;

/**
 * Subclasses add their own preference XML after calling onCreate here, and by then mModel is
 * already resolved.
 */
public abstract class BaseSettingActivity extends AppCompatPreferenceActivity {

    /**
     * Model key that drives the theme and styling branches; onCreate overwrites it from saved
     * settings, so this default only holds before that.
     */
    public String mModel = "launcher_model_normal";
    /**
     * Set once in onCreate; some branches in onPostCreate re-read the setting instead of using
     * this field.
     */
    public boolean isNightMode = false;

    /**
     * Returns the toolbar background for the current model, or 0 when there is no action bar.
     * Night mode keeps the night resource color; otherwise a model-specific color wins. Worked
     * case: launcher_model_normal in day mode first gets #f2eff6 from the exclusion block, then
     * the switch replaces it with #ffffff. The heart and circle models keep #f2eff6, s10 gets a
     * resource color, and other models keep the theme's primary color.
     */
    public final int getToolbarBackgroundColor() {
        if (getSupportActionBar() != null) {
            int toolbarColor = ThemeUtil.getColorPrimary(this);
            if (isNightMode) {
                //Default action bar color on Night Mode
                toolbarColor = getResources().getColor(2131100744);
            }

            //Need exclude color value, don't affect by current theme color
            if (!isNightMode && (mModel.equals("launcher_model_normal") || mModel.equals("launcher_model_normal_heart")
                    || mModel.equals("launcher_model_normal_circle") || mModel.equals("launcher_model_ios"))) {
                //Default action bar color for these models
                toolbarColor = -856074; //#f2eff6
            }

            // The switch only runs in day mode, so with an action bar present night mode always
            // ends with the night resource color.
            if (!isNightMode) {
                switch (mModel) {
                    case "launcher_model_normal":
                        toolbarColor = -1; //#ffffff
                        break;
                    case "launcher_model_ios":
                        toolbarColor = -856074; //#f2eff6
                        break;
                    case "launcher_model_s10":
                        toolbarColor = getResources().getColor(2131099792);
                        break;
                }

            }
            return toolbarColor;
        }
        // A zero color has alpha 0, which makes onPostCreate fall back to its resource color.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The model and night mode must be known before super.onCreate, because setTheme only
        // affects views inflated after it.
        mModel = SettingData.getLauncherModel(this);
        // This build flag forces the iOS model regardless of what was saved.
        if (Utilities.IS_CREATIVE_LAUNCHER) {
            mModel = "launcher_model_ios";
        }
        isNightMode = SettingData.getNightModeEnable(this);

        // Heart and circle variants share the normal model's themes; a model not listed here
        // leaves the activity's declared theme in place.
        switch (mModel) {
            case "launcher_model_normal_heart":
            case "launcher_model_normal_circle":
            case "launcher_model_normal":
                // Default Model Theme
                if (isNightMode) {
                    setTheme(2132017724);
                } else {
                    setTheme(2132017730);
                }
                break;

            case "launcher_model_s10":
                // S10 Model Theme
                if (isNightMode) {
                    setTheme(2132017729);
                } else {
                    setTheme(2132017732);
                }
                break;

            case "launcher_model_ios":
                // IOS Model Theme
                if (isNightMode) {
                    setTheme(2132017728);
                } else {
                    setTheme(2132017727);
                }
                break;
        }

        // Called last so the chosen theme is in force when the base class builds its views.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The root and list only exist after the base class has set up content, so styling waits
        // until here.
        super.onPostCreate(savedInstanceState);
        // Bind the content of a user's setting screen
        View settingActivityRoot = findViewById(R.id.settings_activity_root);
        // Night mode background for the iOS model
        if ((Utilities.IS_IOS_LAUNCHER || mModel.equals("launcher_model_ios")) && SettingData.getNightModeEnable(this)) {
            // The iOS model (or the iOS build) at night gets a fixed dark grey, and the day iOS
            // look uses a resource color. Other models get white here, though night mode replaces
            // that further down.
            settingActivityRoot.setBackgroundColor(-15263977); //#171717
        } else {
            if (mModel.equals("launcher_model_ios")) {
                settingActivityRoot.setBackgroundColor(getResources().getColor(2131100732));
            } else {
                settingActivityRoot.setBackgroundColor(Color.WHITE);
            }
        }

        ListView listView = getListView();
        if (listView != null) {
            // Only the iOS model gets side padding from dimension resources; other models clear
            // horizontal padding while keeping the top and bottom values.
            if (mModel.equals("launcher_model_ios")) {
                listView.setPadding((int) getResources().getDimension(2131165335),
                        listView.getPaddingTop(),
                        (int) getResources().getDimension(2131165336),
                        listView.getPaddingBottom());
            } else {
                listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
            }

            // iOS styling uses drawable dividers one pixel high, chosen by night mode. Other
            // models only change anything at night, where the divider height becomes 0 and the
            // root background is replaced by the night color.
            if (Utilities.IS_IOS_LAUNCHER || mModel.equals("launcher_model_ios")) {
                if (SettingData.getNightModeEnable(this)) {
                    listView.setDivider(getResources().getDrawable(2131233058));
                } else {
                    listView.setDivider(getResources().getDrawable(2131233057));
                }
                listView.setDividerHeight(1);
            } else {
                if (isNightMode) {
                    listView.setDivider(new ColorDrawable(ContextCompat.getColor(this, 2131100745)));
                    listView.setDividerHeight(0);
                    settingActivityRoot.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, 2131100744)));
                }
            }
        }

        // Toolbar styling needs Lollipop for system bar background drawing and a toolbar from the
        // base class.
        if (Utilities.ATLEAST_LOLLIPOP && mToolbar != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Fallback color, used when the model color is missing or too translucent.
            int toolbarColor = ResourcesCompat.getColor(getResources(), 2131100913, getTheme());

            final int untranslucentToolbarColor = getToolbarBackgroundColor();

            // Only a nearly opaque model color (alpha above 250) is used for the contrast test;
            // the 0 returned when there is no action bar has alpha 0, so the fallback is used
            // instead. Either way alpha is then forced to 255, because the contrast is measured
            // against an opaque background.
            int alpha = Color.alpha(untranslucentToolbarColor);
            if (alpha > 250) {
                toolbarColor = untranslucentToolbarColor;
            }
            toolbarColor = ColorUtils.setAlphaComponent(toolbarColor, 255);

            // Whichever of black or white contrasts more with the background becomes the text
            // color. For #ffffff black wins, so toolbarTextColor is black and setLightStatusBar
            // gets false.
            final double blackContrastRatio = ColorUtils.calculateContrast(Color.BLACK, toolbarColor);
            final double whiteContrastRatio = ColorUtils.calculateContrast(Color.WHITE, toolbarColor);

            if (blackContrastRatio > whiteContrastRatio) {
                toolbarTextColor = Color.BLACK;
                UiUtils.setLightStatusBar(this, false);
            } else {
                toolbarTextColor = Color.WHITE;
                UiUtils.setLightStatusBar(this, true);
            }

            // Update toolbar title and icon color based on the calculated text color
            if (mToolbar != null) {
                mToolbar.setTitleTextColor(toolbarTextColor);
                // SRC_IN recolors the navigation icon's whole shape with the text color.
                if (mToolbar.getNavigationIcon() != null) {
                    mToolbar.getNavigationIcon().setColorFilter(new PorterDuffColorFilter(toolbarTextColor, PorterDuff.Mode.SRC_IN));
                }
            }

            // Set the final toolbar background color
            mToolbar.setBackgroundColor(untranslucentToolbarColor);
            // The toolbar and its container get the model color itself, not the opaque copy used
            // for the contrast test.
            if (toolbarContainer != null)
                toolbarContainer.setBackgroundColor(untranslucentToolbarColor);
        }

        // Registered last so inset padding is applied on top of the padding set above.
        setupWindowInsets(settingActivityRoot);
    }

    /**
     * Nothing happens when the root is missing, so a layout without settings_activity_root gets no
     * inset handling.
     */
    public void setupWindowInsets(View settingActivityRoot) {
        if (settingActivityRoot != null) {
            ViewCompat.setOnApplyWindowInsetsListener(settingActivityRoot, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    final Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    final Insets cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout());
                    final Insets navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

                    final int bottomPadding = navigation.bottom;

                    // Top padding covers whichever is taller, the status bar or the display
                    // cutout; for example, a 24px status bar with a 32px notch gives 32px.
                    final int topPadding = Math.max(bars.top, cutout.top); // Include status bar and notch
                    int expectedTopPadding = topPadding;
                    // When a toolbar container exists it takes the top inset and the root gets 0,
                    // so the space is not added twice. Side padding follows the navigation bar on
                    // both views.
                    if (toolbarContainer != null) {
                        toolbarContainer.setPadding(navigation.left, topPadding, navigation.right, 0);
                        expectedTopPadding = 0;
                    }

                    v.setPadding(navigation.left, expectedTopPadding, navigation.right, bottomPadding);

                    // The insets are returned unconsumed so child views still receive them.
                    return insets;
                }
            });
        }
    }
}

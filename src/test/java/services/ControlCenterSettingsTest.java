/*
 * Tests the route from the control center panel to the controls chooser and back. The panel's
 * settings icon opens LauncherSetting, and its controls row opens ControlCenterControlsSetting. An
 * app added there is saved through ConfigInit and shown the next time the panel opens. The open
 * helper reads the panel from the static ControlCenterService.running, so a service must be
 * created before it is called. A second test checks that the chooser keeps no more than eight
 * saved controls.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.task.ConfigInit;
import app.shortcut.AppShortcut;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.ControlCenterService;
import settings.ControlCenterControlsSetting;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterSettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sends the package-scoped open action and idles the main looper, so the receiver has run
     * before the panel is read.
     */
    private ControlCenterPanel open() {
        app.sendBroadcast(new Intent(app.getPackageName() + ".service_open_control_center"));
        shadowOf(Looper.getMainLooper()).idle();
        return ControlCenterService.running.controlCenterPanel;
    }

    @Test
    public void panelSettingsIconLeadsToTheControlsScreenWhoseChoiceThePanelShows() {
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Main");
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a launchable fake app, so the chooser has it among the apps it offers.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, launchable);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_enable_control_center", true).commit();
        Robolectric.buildService(ControlCenterService.class).create();
        ControlCenterPanel panel = open();
        // With no controls saved yet, the first shortcut row is hidden.
        assertEquals(View.GONE, panel.shortcutRowOne.getVisibility());

        // the panel's settings icon opens the launcher settings at the control center screen
        panel.settingsIcon.performClick();
        Intent toSettings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is resolved through the package manager to confirm which activity it
        // reaches.
        assertEquals(LauncherSetting.class.getName(), app.getPackageManager().resolveActivity(toSettings, 0).activityInfo.name);
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, toSettings).setup().get();
        Preference controls = setting.findPreference("pref_control_center_controls");
        // The row's click listener is called directly rather than through a list tap.
        controls.getOnPreferenceClickListener().onPreferenceClick(controls);
        Intent toControls = shadowOf(setting).getNextStartedActivity();
        assertEquals(ControlCenterControlsSetting.class.getName(), toControls.getComponent().getClassName());

        // the mail app's add button moves it into the chosen controls, saved for the panel
        ControlCenterControlsSetting chooser = Robolectric.buildActivity(ControlCenterControlsSetting.class, toControls).setup().get();
        // Finds the mail app's position in the chooser's button items. The last match wins, and
        // row stays -1 if there is none.
        int row = -1;
        for (int i = 0; i < chooser.buttonAdapter.items.size(); i++) {
            if (mail.equals(((AppShortcut) chooser.buttonAdapter.items.get(i)).intent.getComponent())) row = i;
        }
        View list = (View) chooser.findViewById(android.R.id.content);
        // Measuring and laying out the content at 1080x4000 makes the RecyclerView bind view
        // holders, so the mail app's row can be found by adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The list of apps to add is the fourth child (index 3) of the content view's first child.
        androidx.recyclerview.widget.RecyclerView more = (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) ((android.view.ViewGroup) list).getChildAt(0)).getChildAt(3);
        more.findViewHolderForAdapterPosition(row).itemView.findViewById(2131362381).performClick();
        // Saved controls are component strings, each ended by a semicolon, so one app gives its
        // name followed by ";".
        assertEquals(mail + ";", ConfigInit.getControlItems(app));
        assertEquals(1, chooser.controlAdapter.getItemCount());
        // The running service is flagged that its controls changed.
        assertTrue(ControlCenterService.running.controlsChanged);

        // opened again, the panel is rebuilt and shows the chosen app in its first shortcut row
        ControlCenterPanel again = open();
        // A new panel instance shows that the panel was rebuilt rather than reused.
        assertNotSame(panel, again);
        assertEquals(View.VISIBLE, again.shortcutRowOne.getVisibility());
        assertEquals(mail, ((AppShortcut) again.shortcuts.get(0)).intent.getComponent());
    }

    @Test
    public void noMoreThanEightControlsAreKept() {
        StringBuilder eight = new StringBuilder();
        // Builds eight distinct components, each followed by a semicolon, the format in which
        // controls are saved.
        for (int i = 0; i < 8; i++) eight.append(new ComponentName("p" + i, "p" + i + ".Main")).append(";");
        ConfigInit.saveControlItems(app, eight.toString());
        ControlCenterControlsSetting chooser = Robolectric.buildActivity(ControlCenterControlsSetting.class).setup().get();
        // A blank AppShortcut is added and bound at the last position, so its add button can be
        // clicked without laying out the list.
        chooser.buttonAdapter.items.add(new AppShortcut());
        RecyclerView.ViewHolder row = chooser.buttonAdapter.onCreateViewHolder(new android.widget.FrameLayout(chooser), 0);
        chooser.buttonAdapter.onBindViewHolder(row, chooser.buttonAdapter.items.size() - 1);
        row.itemView.findViewById(2131362381).performClick();
        // The saved string is unchanged, so a ninth control is not kept.
        assertEquals(eight.toString(), ConfigInit.getControlItems(app));
    }
}

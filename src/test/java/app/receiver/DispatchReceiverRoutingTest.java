package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.n1_2;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.switchwidget.SwitchViewImageView;
import com.welrovan.os14.widget.clock.ClockView;
import com.welrovan.theme.store.MineTabActivity;
import com.welrovan.theme.store.MineThemeTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.util.ArrayList;

import app.jalrovik.MultiRoleHolder;
import app.launcher.task.ConfigInit;
import app.permission.LauncherSwitchWidgetHostView;
import app.freestyle.FreeStyleWidgetView;
import app.search.widget.SearchWidgetView;
import com.liveeffectlib.wallpaper.LiveWallpaperServices;
import com.welrovan.os14.widget.FreeStyleWrapView;
import live.wallpaper.ui.LiveWallpaperEngine;
import app.switches.ConnectivitySwitch;
import widget.rahmen.RahmenWidgetView;

/** Each broadcast that the program registers DispatchReceiver for reaches its kind's target. */
@RunWith(RobolectricTestRunner.class)
public class DispatchReceiverRoutingTest extends com.welrovan.os14.launcher.WidgetTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        idle();
    }

    /** The launcher's built-in widget of this type, saved on page 1 and loaded. */
    static View widget(int type, int spanX, int spanY) {
        return savedWidget(Robolectric.buildActivity(Launcher.class).setup().get(), type, spanX, spanY);
    }

    /** kind 1: the picker's shared connectivity monitor tells its activities that the network went away. */
    @Test
    public void connectivityChangeReachesThePicker() {
        ConfigInit.getAppDependencies().networkMonitor = null;
        CustomizationPickerActivity picker = Robolectric.buildActivity(CustomizationPickerActivity.class).setup().get();
        assertEquals(1, picker.networkState);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(0, picker.networkState);
    }

    /** kind 4: "download and apply" names the theme that the mine screen marks applied. */
    @Test
    public void downloadAndApplyReachesMineScreen() {
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        send(new Intent("action_download_and_apply_theme").putExtra("extra_theme_package_name", "com.welrovan.theme.Tulip"));
        assertEquals("com.welrovan.theme.Tulip", mine.applyPackage);
    }

    /** kind 5: the mine theme page follows an applied theme; the mine screen itself (kind 4) does not listen to it. */
    @Test
    public void applyThemeReachesMineThemePage() {
        MineTabActivity mine = Robolectric.buildActivity(MineTabActivity.class).setup().get();
        String before = mine.applyPackage;
        send(new Intent(app.getPackageName() + ".ACTION_APPLY_THEME").putExtra("EXTRA_THEME_PKG", "com.welrovan.theme.Tropical"));
        assertEquals("com.welrovan.theme.Tropical", ((MineThemeTabView) mine.tabView).applyPackage);
        assertEquals(before, mine.applyPackage);
    }

    /** kind 12: the switch widget builds its switches again on its update broadcast. */
    @Test
    public void switchWidgetUpdateRebuildsItsSwitches() {
        LauncherSwitchWidgetHostView host = (LauncherSwitchWidgetHostView) widget(8089, 4, 1);
        View before = host.container.getChildAt(0);
        send(new Intent("com.xmodel.switchwidget.ACTION_SWITCH_WIDGET_UPDATE").putExtra("WidgetId", host.widgetId));
        assertNotSame(before, host.container.getChildAt(0));
    }

    /** kind 14: the switch widget's ringer switch shows the ringer mode set elsewhere. */
    @Test
    public void ringerChangeReachesRingerSwitch() {
        LauncherSwitchWidgetHostView host = (LauncherSwitchWidgetHostView) widget(8089, 4, 1);
        SwitchViewImageView icon = host.findViewById(2131363542);
        ConnectivitySwitch ringer = (ConnectivitySwitch) icon.template;
        int shown = shadowOf(icon.getDrawable()).getCreatedFromResId();
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle();
        assertEquals(ringer.iconResIds[ringer.getState()], shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNotEquals(shown, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** kind 20: a clock style chosen in the clock settings reaches the clock widget. */
    @Test
    public void clockUpdateAppliesChosenStyle() {
        ClockView clock = (ClockView) widget(8090, 2, 2);
        SettingData.setWidgetClockThemeKey(app, "kk_clock_theme_key_default_13");
        clock.hourImage.setImageDrawable(null);
        send(new Intent("action_clock_view_update"));
        assertEquals(false, clock.hourImage.getDrawable() == null);
    }

    /** kind 21: the photo saved for a frame widget shows on it after the update broadcast. */
    @Test
    public void rahmenUpdateShowsSavedPhoto() throws Exception {
        RahmenWidgetView frame = (RahmenWidgetView) widget(8087, 2, 2);
        try (OutputStream out = app.openFileOutput("p.png", 0)) {
            Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        n1_2 slot = new n1_2();
        slot.b = frame.widgetId;
        slot.c = "rahmen_1";
        ArrayList<String> files = new ArrayList<>();
        files.add("p.png");
        slot.d = files;
        frame.rahmenStorage.saveSlot(slot);
        send(new Intent("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"));
        assertEquals(3, ((android.graphics.drawable.BitmapDrawable) ((ImageView) frame.contentView.findViewById(2131363694)).getDrawable()).getBitmap().getWidth());
    }

    /** kind 2: a free-style widget's create broadcast for its id builds its template again from the saved settings. */
    @Test
    public void freeStyleCreateRebuildsItsTemplate() {
        FreeStyleWidgetView view = ((FreeStyleWrapView) widget(8091, 4, 2)).adaptView;
        Object before = view.getShapeTemplate();
        send(new Intent("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, view.widgetId));
        assertNotSame(before, view.getShapeTemplate());
    }

    /** kind 19: the running live wallpaper loads the effects stored for it when told the items changed. */
    @Test
    public void liveWallpaperItemsChangeReloadsEngine() {
        LiveWallpaperEngine engine = (LiveWallpaperEngine) Robolectric.buildService(LiveWallpaperServices.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        Object before = engine.effects;
        ConfigInit.getPrefs(app).edit().putString("pref_live_wallpaper_name", "rgb_light").putInt("pref_live_wallpaper_type", 2).commit();
        send(new Intent("action_changed_live_wallpaper_items"));
        assertNotSame(before, engine.effects);
        assertEquals(false, engine.effects.isEmpty());
        engine.onDestroy();
    }

    /** kind 10: the settings' exit item tells the launcher to exit, and it finishes. */
    @Test
    public void settingsExitFinishesLauncher() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        com.welrovan.os14.launcher.LauncherSetting setting = Robolectric.buildActivity(com.welrovan.os14.launcher.LauncherSetting.class).setup().get();
        new com.welrovan.os14.launcher.LauncherSettingPreferenceClickListener(setting, 4).onPreferenceClick(setting.findPreference("pref_share"));
        idle();
        assertEquals(true, launcher.isFinishing());
    }

    /** kind 16: a reply that the feedback service hands on shows in the open feedback screen, its time kept as the newest. */
    @Test
    public void feedbackReplyReachesFeedbackScreen() {
        com.example.feedback_client.MainActivity feedback = Robolectric.buildActivity(com.example.feedback_client.MainActivity.class).setup().get();
        send(new Intent(com.example.feedback_client.GetFeedBackService.ACTION_FEEDBACK).putExtra("data", "[{\"content\":\"Thanks\",\"source\":\"1\",\"time\":\"1700000000000\"}]"));
        assertEquals("Thanks", feedback.feedbackItems.get(0).title);
        assertEquals(1700000000000L, feedback.getSharedPreferences("cache", 0).getLong("time", 0));
    }

    /** default kind: with a dated search bar (background 3) a date change writes the date again. */
    @Test
    public void dateChangeRefreshesSearchBarDate() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_search_bar_background", 3).commit();
        SearchWidgetView bar = (SearchWidgetView) widget(8081, 4, 1);
        TextView date = bar.dateText;
        date.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        idle();
        assertNotEquals("", date.getText().toString());
    }
}

/*
 * Builds and runs a control panel view with quick-setting tiles, volume and brightness sliders, up
 * to eight app shortcuts and a media card fed by RemoteController callbacks. The two-argument
 * constructor inflates the layout, and initViews wires every child view and listener. Each attach
 * binds the tiles, starts a one-second timer, binds the music listener service and registers a
 * receiver and a brightness observer; each detach releases them. Opening and closing go through
 * animateOpen, getCloseAnimator, animateSlide and closePanel, and closePanel hands the teardown to
 * other components by broadcast. The horizontal flag chooses a full-screen overlay that slides on
 * X over a blurred backdrop instead of a panel that slides on Y.
 */
package com.welrovan.controlcenter;

import com.welrovan.os14.launcher.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.PixelFormat;
import android.graphics.Color;
import android.media.RemoteController;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.h0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.ControlCenterControlListener;

import app.ads.StringUtils;
import callbacks.ViewInflater;

import app.shortcut.AppShortcut;

import applist.AppListProvider;

import tasks.BackgroundTaskRunner;
import app.launcher.task.ConfigInit;

import com.welrovan.sidebar.QuaveTroActivity;

import com.android.customization.model.color.e_2;
import com.welrovan.os14.launcher.LauncherApplication;
import com.welrovan.theme.store.util.WallpaperUtils;

import compat.ActivityLauncher;

import controlbar.BrightnessControlView;
import controlbar.BrightnessTotalView;
import controlbar.ControlBarComponentArea;
import controlbar.VolumeAlarmView;
import controlbar.VolumeControlView;
import controlbar.VolumeMediaView;
import controlbar.VolumeRingtoneView;

import app.panel.listeners.AirplaneModeTile;
import app.panel.listeners.AutoRotateTile;
import app.panel.listeners.BluetoothTile;
import app.panel.listeners.MobileDataTile;
import app.panel.listeners.NoopAnimatorListener;
import app.panel.listeners.PanelAnimatorListener;
import app.panel.listeners.PanelBrightnessListener;
import app.panel.listeners.PanelFadeListener;
import app.panel.listeners.PanelResizeTask;
import app.panel.listeners.PanelSeekBarListener;
import app.panel.listeners.PanelSliderListener;
import app.panel.listeners.PanelTimerTask;
import app.panel.listeners.PanelToggleListener;
import app.panel.listeners.PanelTouchListener;
import app.panel.listeners.ServiceConnectionListener;
import app.panel.listeners.SwitchCheckedListener;
import app.panel.listeners.WifiTile;

import slice.SliceBuilderUtils;


import quavetro.LegacyQuaveTroOverlay;
import app.quavetro.QuaveTroOverlay;

import interpolator.ResetConfigRunnable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import musicplayer.MusicControlView;
import musicplayer.MusicPlayComponentView;

import musicviews.MusicActionListener;
import musicviews.MusicClickListener;
import musicviews.MusicLongClickListener;

import androidx.core.app.NotificationManagerCompat;

import app.callbacks2.ExpandClickListener;
import app.callbacks2.VisibilityAnimatorListener;


import compat.ReceiverCompat;

import services.MusicNotificationListenerService;

import settings.AllSupportAudioAppActivity;


import com.welrovan.os14.switchwidget.SwitchViewImageView;

import state.ActivityStateChecker;

import app.ui2.UiUtils;

/**
 * Clicks on the settings icon, the shortcuts and the music buttons all come to onClick, and
 * RemoteController pushes track metadata and playback state through the onClient methods further
 * down.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ControlCenterPanel extends FrameLayout implements View.OnClickListener, RemoteController.OnClientUpdateListener {
    /**
     * When set before refreshState runs, this service class is bound in place of
     * MusicNotificationListenerService.
     */
    public static Class serviceClass;
    public ArrayList allApps;
    public ImageView[] shortcutViews;
    public boolean darkModeChanged;
    /**
     * The context given to the constructor. It is used for system services, preferences and every
     * broadcast sent from the panel.
     */
    public Context appContext;
    /**
     * True makes initViews give the view full-screen overlay window parameters and a blurred
     * backdrop, and makes the open and close animations slide along X instead of Y.
     */
    public boolean horizontal;
    public ArrayList shortcuts;
    /**
     * Set to true by animateOpen and to false by getCloseAnimator, before either animation has
     * run.
     */
    public boolean opened;
    /**
     * The animator started by startAnimator. It is cancelled when another animator replaces it.
     */
    public Animator currentAnimator;
    public ConstraintLayout mainPanel;
    public ConstraintLayout contentPage;
    public ConstraintLayout pageTwo;
    public ConstraintLayout pageThree;
    /**
     * Backdrop behind mainPanel. updateBlur fills it only in horizontal mode, where it fades with
     * the slide.
     */
    public ConstraintLayout blurLayer;
    /**
     * Mirrors the last playback state report: true after state 3, false after state 2 or after the
     * client is cleared.
     */
    public boolean playing;
    /**
     * True when initViews picked QuaveTroOverlay, false when it picked LegacyQuaveTroOverlay.
     * Exactly one of the two instance fields is non-null.
     */
    public boolean usesOverlay;
    public Intent serviceIntent;
    /**
     * A new Timer is made on every attach and cancelled on detach, because a cancelled Timer
     * cannot schedule again.
     */
    public Timer refreshTimer;
    public ServiceConnectionListener serviceConnection;
    public h0_2 panelReceiver;
    public ConstraintLayout musicPanel;
    public ImageView albumArt;
    public TextView deviceModelText;
    public TextView titleText;
    public TextView artistText;
    public SeekBar progressSeekBar;
    public TextView durationText;
    public ImageView rewindButton;
    public ImageView playButton;
    public ImageView forwardButton;
    public ControlCenterControlListener controlListener;
    public TextView elapsedText;
    public TextView hintText;
    public View hintDivider;
    public MusicNotificationListenerService musicService;
    public RemoteController remoteController;
    /**
     * Null until the first metadata update, and -1 when the track reports no duration. The
     * progress handler skips both cases.
     */
    public Long trackDuration;
    public WindowManager windowManager;
    public ImageView settingsIcon;
    public SwitchViewImageView airplaneSwitch;
    public SwitchViewImageView mobileDataSwitch;
    public SwitchViewImageView wifiSwitch;
    public SwitchViewImageView bluetoothSwitch;
    public SwitchViewImageView autoRotateSwitch;
    public CheckBox notDisturbBox;
    public ConstraintLayout settingsButton;
    public ControlBarComponentArea controlBar;
    public VolumeControlView volumeControl;
    public BrightnessControlView brightnessControl;
    public MusicControlView musicControl;
    public ConstraintLayout shortcutRowOne;
    public ConstraintLayout shortcutRowTwo;
    public ImageView shortcutView1;
    public ImageView shortcutView2;
    public ImageView shortcutView3;
    public ImageView shortcutView4;
    public ImageView shortcutView5;
    public ImageView shortcutView6;
    public ImageView shortcutView7;
    public ImageView shortcutView8;
    public VolumeRingtoneView ringtoneControl;
    public VolumeMediaView mediaVolumeControl;
    public VolumeAlarmView alarmControl;
    public ImageView volumeIcon1;
    public ImageView volumeIcon2;
    public ImageView volumeIcon3;
    public ImageView brightnessIcon;
    public BrightnessTotalView brightnessTotal;
    public CheckBox nightModeBox;
    public CheckBox quaveTroBox;
    public CheckBox autoBrightnessBox;
    /**
     * Raw Y of the last ACTION_DOWN. onTouchEvent subtracts it from later moves to get the drag
     * distance.
     */
    public float touchStartY;
    /**
     * When true, onTouchEvent drags the whole view and closePanel runs the slide-up animation
     * instead of broadcasting.
     */
    public boolean swipeToClose;
    public e_2 brightnessObserver;
    /** Gets the refresh timer's ticks (what 0) on the main thread: the elapsed time and progress follow the playing track. */
    public final Handler messageHandler = new Handler(android.os.Looper.getMainLooper(), msg -> {
        // The null and positive checks keep the division below from unboxing null or dividing by
        // zero or by -1.
        if (msg.what == 0 && remoteController != null && trackDuration != null && trackDuration > 0) {
            long position = remoteController.getEstimatedMediaPosition();
            elapsedText.setText(formatDuration(position));
            // The position is scaled to the 0 to 255 range set by setMax. For example, 30000 ms
            // into a 120000 ms track gives 30000 * 255 / 120000 = 63.
            progressSeekBar.setProgress((int) (position * 255 / trackDuration));
        }
        return true;
    });

    /** Sets the audio stream's volume to percent (0 to 100) of its range. */
    public final void applyLevel(int stream, int percent) {
        android.media.AudioManager am = (android.media.AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        // Integer division rounds down. For example, 50 percent of a maximum of 15 gives 750 / 100
        // = 7. Flag 0 changes the volume without showing the system volume UI.
        am.setStreamVolume(stream, percent * am.getStreamMaxVolume(stream) / 100, 0);
    }

    public ControlCenterPanel(Context context) {
        super(context);
    }

    /**
     * The fields are reset before the flag and context are stored. Inflating into this view must
     * come before initViews, since every findViewById there reads the inflated children.
     */
    public ControlCenterPanel(Context context, boolean horizontal) {
        super(context);

        this.serviceIntent = null;
        this.serviceConnection = null;
        this.allApps = new ArrayList<>();
        this.shortcuts = new ArrayList<>();
        this.darkModeChanged = false;
        this.horizontal = false;
        this.swipeToClose = false;
        this.opened = false;
        // The observer is kept in a field so the same instance registered in onAttachedToWindow
        // can be unregistered in onDetachedFromWindow.
        this.brightnessObserver = new e_2(this, new Handler(), 1);

        this.horizontal = horizontal;
        this.appContext = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_center_panel, this);

        initViews();
    }

    /**
     * Does nothing when access is already granted. Otherwise it opens the notification-listener
     * settings as a new task, closes the panel so the settings screen is visible, and shows a long
     * toast.
     */
    public static void requestNotificationAccess(final ControlCenterPanel controlCenterPanel) {
        if (!isNotificationAccessEnabled(controlCenterPanel.appContext)) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtils.startActivitySafely(controlCenterPanel.appContext, intent);

            controlCenterPanel.closePanel();

            Toast.makeText(controlCenterPanel.appContext, R.string.music_notification_access_needed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static bridge to the private setBrightnessIcon, usable from helper classes that hold only
     * the panel.
     */
    public static void updateBrightnessIcon(ControlCenterPanel controlCenterPanel, int percentage) {
        controlCenterPanel.setBrightnessIcon(percentage);
    }

    /**
     * Returns true only when it had to ask for permission and closed the panel. It returns false
     * below API 23, where no runtime grant exists, and when the app can already write system
     * settings.
     */
    public static boolean requestWriteSettings(ControlCenterPanel controlCenterPanel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(controlCenterPanel.getContext())) {
                return false;
            }
            try {
                Intent newWriteSettingIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                newWriteSettingIntent.setData(Uri.parse("package:" + controlCenterPanel.getContext().getPackageName()));
                newWriteSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Toast.makeText(controlCenterPanel.getContext(), R.string.write_settings_needed, Toast.LENGTH_LONG).show();
                UiUtils.startActivitySafely(controlCenterPanel.getContext(), newWriteSettingIntent);
            } catch (ActivityNotFoundException e) {
                // If the write-settings screen cannot be found, only this one device brand falls
                // back to the app details page. Every other brand gets just the stack trace, and
                // all of them still close the panel and return true.
                if (TextUtils.equals("Meizu", Build.BRAND)) {
                    Intent appDetailIntent = new Intent();
                    appDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appDetailIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    appDetailIntent.setData(Uri.fromParts("package", controlCenterPanel.getContext().getPackageName(), null));
                    UiUtils.startActivitySafely(controlCenterPanel.getContext(), appDetailIntent);
                }
                e.printStackTrace();
            }
            controlCenterPanel.closePanel();
            return true;
        }
        return false;
    }

    /**
     * Scales by 1.5 on both axes with filtering. For example, a 40 x 40 thumb becomes 60 x 60.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1.5f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * True only when h2:m2 is strictly later than h1:m1 on the same day. For example, (9, 30, 9,
     * 45) gives true, (9, 30, 9, 30) gives false, and (10, 0, 9, 59) gives false.
     */
    public static boolean isGreaterTime(int h1, int m1, int h2, int m2) {
        if (h2 > h1) {
            return true;
        }
        if (h1 != h2) {
            return false;
        }
        return m2 > m1;
    }

    /**
     * Access counts as granted when this package is in the list returned by
     * NotificationManagerCompat.getEnabledListenerPackages.
     */
    public static boolean isNotificationAccessEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * The milliseconds are cut to whole seconds first, so 125900 ms counts as 125 s, which is 2
     * minutes and 5 seconds.
     */
    public static String formatDuration(long duration) {
        StringBuilder sb1 = new StringBuilder();
        long secs = duration / 1000;
        String secondsText = StringUtils.build(sb1, (int)(secs % 60), "");
        String minutesText = StringUtils.build(new StringBuilder(), (int)(secs / 60), "");
        StringBuilder sb2 = new StringBuilder();
        // A one-character part gets a leading "0", which yields the "mm:ss" form. Minutes are not
        // wrapped at 60, so 3725 s gives 62 minutes and 5 seconds.
        if (minutesText.length() == 1)
            minutesText = sb2.append("0").append(minutesText).toString();
        sb2 = new StringBuilder();
        if (secondsText.length() == 1) {
            secondsText = sb2.append("0").append(secondsText).toString();
        }
        return StringUtils.build(new StringBuilder(), minutesText, ":", secondsText);
    }

    /**
     * Picks one of four icons by quarter. For example, 80 shows the 100 icon, 60 the 75 icon, 30
     * the 50 icon, and 25 or less the 25 icon.
     */
    private void setBrightnessIcon(int percentage) {
        if (percentage <= 100 & percentage > 75)
            brightnessIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_brightness_100));
        else if (percentage > 50) {
            brightnessIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_brightness_75));
        } else if (percentage > 25) {
            brightnessIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_brightness_50));
        } else {
            brightnessIcon.setImageDrawable(getResources().getDrawable(R.drawable.cc_brightness_25));
        }
    }

    /**
     * Only builds the animator and does not start it; the caller runs it. Both paths slide
     * mainPanel off-screen by one full screen width or height over 400 ms. A hardware layer is set
     * on the moving views for the duration.
     */
    public Animator getCloseAnimator() {
        this.opened = false;

        if (this.horizontal) {
            int translationX = getContext().getResources().getDisplayMetrics().widthPixels;
            this.mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.blurLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            // Panel and backdrop get separate play calls on one AnimatorSet, so they start
            // together. The panel slides right off-screen while the blur fades from opaque to
            // clear.
            ObjectAnimator closePanel = ObjectAnimator.ofFloat(this.mainPanel, View.TRANSLATION_X, new float[]{0, translationX});
            closePanel.setDuration(400);
            closePanel.setInterpolator(new ResetConfigRunnable());

            ObjectAnimator hideBlur = ObjectAnimator.ofFloat(this.blurLayer, View.ALPHA, new float[]{1.0f, 0.0f});
            hideBlur.setDuration(400);
            hideBlur.setInterpolator(new ResetConfigRunnable());

            AnimatorSet closeSet = new AnimatorSet();
            closeSet.play(closePanel);
            closeSet.play(hideBlur);

            // The closing set takes PanelFadeListener in mode 1 here, while the vertical close
            // below takes PanelAnimatorListener. animateOpen pairs them the other way round.
            closeSet.addListener(new PanelFadeListener(this, translationX, 1));
            return closeSet;
        }

        int translationY = getContext().getResources().getDisplayMetrics().heightPixels;
        this.mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Without a backdrop, only mainPanel moves, down by the display height.
        ObjectAnimator closePanel = ObjectAnimator.ofFloat(this.mainPanel, View.TRANSLATION_Y, new float[]{0, translationY});
        closePanel.setDuration(400);
        closePanel.setInterpolator(new ResetConfigRunnable());
        closePanel.addListener(new PanelAnimatorListener(this, translationY, 1));
        return closePanel;
    }

    /**
     * With execute false this only asks whether the shortcut at index is one of the built-in
     * pseudo components (calculator, camera, clock, screenshots, gallery). With execute true it
     * also runs that built-in. It returns false for any real app, which tells onClick to start the
     * app's own intent.
     */
    public final boolean handleShortcut(int index, boolean execute) {
        ComponentName component = ((AppShortcut) this.shortcuts.get(index)).intent.getComponent();

        if (component.equals(new ComponentName(getContext().getPackageName(), "controlCenterCalculator"))) {
            if (!execute) {
                return true;
            }

            PackageManager manager = getContext().getPackageManager();
            Intent launchIntent = null;

            // Uses the first installed package whose lowercase name contains "calcul" and has a
            // launch intent. If none matches, nothing starts but the panel still closes.
            for (PackageInfo info : manager.getInstalledPackages(0)) {
                if (info.packageName.toString().toLowerCase(Locale.ENGLISH).contains("calcul")) {
                    launchIntent = manager.getLaunchIntentForPackage(info.packageName.toString());

                    if (launchIntent != null) {
                        launchIntent.addCategory("android.intent.category.LAUNCHER");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    }

                    if (launchIntent != null) {
                        break;
                    }
                }
            }

            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                UiUtils.startActivitySafely(getContext(), launchIntent);
            }

            closePanel();
            return true;
        }

        if (component.equals(new ComponentName(getContext().getPackageName(), "controlCenterCamera"))) {
            if (!execute) {
                return true;
            }

            Intent cameraIntent = new Intent("android.media.action.STILL_IMAGE_CAMERA");
            cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtils.startActivitySafely(getContext(), cameraIntent);
            closePanel();
            return true;
        }
        if (component.equals(new ComponentName(getContext().getPackageName(), "controlCenterClock"))) {
            if (!execute) {
                return true;
            }

            Intent clockIntent = new Intent("android.intent.action.SHOW_ALARMS");
            clockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            UiUtils.startActivitySafely(getContext(), clockIntent);
            closePanel();
            return true;
        }

        // Screenshots are handled last. Every component that is neither screenshots nor gallery
        // falls through to return false.
        if (!component.equals(new ComponentName(getContext().getPackageName(), "controlCenterScreenShots"))) {
            if (component.equals(new ComponentName(getContext().getPackageName(), "controlCenterGallery"))) {
                if (!execute) {
                    return true;
                }

                Intent galleryIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY);
                UiUtils.startActivitySafely(getContext(), galleryIntent);
                closePanel();
                return true;
            }
            return false;
        }

        // A screenshot only sends a package-scoped broadcast and leaves the panel open, unlike the
        // other built-ins.
        if (execute) {
            Intent screenShotIntent = new Intent(getContext().getPackageName() + ".open_screen_capture_service");
            screenShotIntent.setPackage(appContext.getPackageName());
            getContext().sendBroadcast(screenShotIntent);
        }
        return true;

    }

    /**
     * Rebuilds this.shortcuts from the saved control-items setting and shows up to eight of them.
     * The list is cleared first, so shortcuts removed from the setting disappear. The built-in
     * entries are added only when the application context provides the app list.
     */
    public final void refreshShortcuts() {
        ArrayList shortcuts = this.shortcuts;
        shortcuts.clear();
        if (getContext().getApplicationContext() instanceof AppListProvider) {
            if (!this.allApps.isEmpty()) {
                this.allApps.clear();
            }
            this.allApps = (ArrayList) ((LauncherApplication) getContext().getApplicationContext()).getAllApps().clone();

            // Built-in entries are added in front of the installed apps
            AppShortcut gallery = new AppShortcut();
            gallery.intent = new Intent();
            gallery.intent.setComponent(new ComponentName(getContext().getPackageName(), "controlCenterGallery"));
            gallery.label = getResources().getString(R.string.gallery);
            gallery.icon = getResources().getDrawable(R.drawable.cc_shortcut_gallery);
            // Each built-in is inserted at a fixed index (0 to 3), in this order, and only if an
            // equal entry is not already present, so repeated refreshes do not stack copies.
            if (!this.allApps.contains(gallery)) {
                this.allApps.add(0, gallery);
            }

            AppShortcut calculator = new AppShortcut();
            calculator.intent = new Intent();
            calculator.intent.setComponent(new ComponentName(getContext().getPackageName(), "controlCenterCalculator"));
            calculator.label = getResources().getString(R.string.calculator);
            calculator.icon = getResources().getDrawable(R.drawable.cc_shortcut_calculator);
            if (!this.allApps.contains(calculator)) {
                this.allApps.add(1, calculator);
            }

            AppShortcut camera = new AppShortcut();
            camera.intent = new Intent();
            camera.intent.setComponent(new ComponentName(getContext().getPackageName(), "controlCenterCamera"));
            camera.label = getResources().getString(R.string.camera);
            camera.icon = getResources().getDrawable(R.drawable.cc_shortcut_camera);
            if (!this.allApps.contains(camera)) {
                this.allApps.add(2, camera);
            }

            AppShortcut clock = new AppShortcut();
            clock.intent = new Intent();
            clock.intent.setComponent(new ComponentName(getContext().getPackageName(), "controlCenterClock"));
            clock.label = getResources().getString(R.string.clock);
            clock.icon = getResources().getDrawable(R.drawable.cc_shortcut_clock);
            if (!this.allApps.contains(clock)) {
                this.allApps.add(3, clock);
            }
        }

        // The setting is a ";"-separated list compared against ComponentName.toString(). The saved
        // order decides the display order, and a string matching no entry in allApps is skipped.
        for (String componentName : ConfigInit.getControlItems(getContext()).split(";")) {
            for (AppShortcut shortcut : (ArrayList<AppShortcut>) this.allApps) {
                if (shortcut.intent.getComponent().toString().equals(componentName)) {
                    shortcuts.add(shortcut);
                }
            }
        }

        // Four shortcuts fit on one row. For example, 3 shortcuts show row one only, 6 show both
        // rows, and 0 hide both.
        if (shortcuts.size() <= 0) {
            this.shortcutRowOne.setVisibility(GONE);
            this.shortcutRowTwo.setVisibility(GONE);
        } else if (shortcuts.size() <= 4) {
            this.shortcutRowOne.setVisibility(VISIBLE);
            this.shortcutRowTwo.setVisibility(GONE);
        } else {
            this.shortcutRowOne.setVisibility(VISIBLE);
            this.shortcutRowTwo.setVisibility(VISIBLE);
        }

        this.shortcutViews = new ImageView[]{this.shortcutView1, this.shortcutView2, this.shortcutView3, this.shortcutView4,
                this.shortcutView5, this.shortcutView6, this.shortcutView7, this.shortcutView8};
        // Only the first eight entries get a view; the loop returns at index 8.
        for (int i = 0; i < shortcuts.size(); i++) {
            if (i > 7) {
                return;
            }
            this.shortcutViews[i].setOnClickListener(this);
            // Built-in icons are used as the whole background. App icons are drawn as the image
            // over the shared rounded shortcut background.
            if (handleShortcut(i, false)) {
                this.shortcutViews[i].setBackgroundDrawable(((AppShortcut) shortcuts.get(i)).icon);
            } else {
                this.shortcutViews[i].setImageDrawable(((AppShortcut) shortcuts.get(i)).icon);
                this.shortcutViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.cc_shortcut_background));
            }
        }
    }

    /**
     * Called once from the constructor after inflation. It looks up every child view, wires all
     * listeners, reads the current system and preference state into the controls, and then fills
     * the shortcuts and the blur.
     */
    public final void initViews() {
        this.windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        if (this.horizontal) {
            WindowManager.LayoutParams params;
            // The overlay window type depends on the API level: TYPE_APPLICATION_OVERLAY from API
            // 26, TYPE_PHONE before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            } else {
                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                SliceBuilderUtils.enableCutoutMode(params);

            // Lays the content out under the status and navigation bars so the panel covers the
            // whole screen.
            setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setLayoutParams(params);
        }

        this.blurLayer = findViewById(R.id.blurLayer);
        this.mainPanel = findViewById(R.id.mainPanel);
        this.contentPage = findViewById(R.id.contentPage);
        this.settingsIcon = findViewById(R.id.settings_icon);
        this.pageTwo = findViewById(R.id.secondPage);
        this.pageThree = findViewById(R.id.thirdPage);
        this.airplaneSwitch = findViewById(R.id.airplane_switch);
        this.mobileDataSwitch = findViewById(R.id.mobileData_switch);
        this.wifiSwitch = findViewById(R.id.wifi_switch);
        this.bluetoothSwitch = findViewById(R.id.bluetooth_switch);
        this.autoRotateSwitch = findViewById(R.id.autoRotate_switch);
        this.blurLayer = findViewById(R.id.blurLayer);
        this.notDisturbBox = findViewById(R.id.disturbBox);
        this.settingsButton = findViewById(R.id.settingsButton);
        this.shortcutRowOne = findViewById(R.id.shortcutRowOne);
        this.shortcutRowTwo = findViewById(R.id.shortcutRowTwo);
        this.shortcutView1 = findViewById(R.id.shortcut1);
        this.shortcutView2 = findViewById(R.id.shortcut2);
        this.shortcutView3 = findViewById(R.id.shortcut3);
        this.shortcutView4 = findViewById(R.id.shortcut4);
        this.shortcutView5 = findViewById(R.id.shortcut5);
        this.shortcutView6 = findViewById(R.id.shortcut6);
        this.shortcutView7 = findViewById(R.id.shortcut7);
        this.shortcutView8 = findViewById(R.id.shortcut8);

        this.settingsIcon.setOnClickListener(this);

        this.musicControl = findViewById(R.id.musicControlView);
        MusicControlView musicView = this.musicControl;
        // MusicControlView is wired here field by field rather than by the view itself. Clicks are
        // told apart by the mode numbers passed to the listener classes.
        PanelBrightnessListener musicListener = new PanelBrightnessListener(this, 1);
        musicView.context = musicView.getContext();
        LayoutInflater.from(musicView.context).inflate(R.layout.control_center_music, musicView);
        musicView.container = (RelativeLayout) musicView.findViewById(R.id.cc_music_container);
        musicView.albumCover = (ImageView) musicView.container.findViewById(R.id.cc_music_album_cover);
        musicView.emptyText = (TextView) musicView.container.findViewById(R.id.cc_music_empty_text);
        musicView.titleText = (TextView) musicView.container.findViewById(R.id.cc_music_title_text);
        musicView.artistText = (TextView) musicView.container.findViewById(R.id.cc_music_artist_text);
        musicView.playButton = (ImageButton) musicView.container.findViewById(R.id.cc_music_play_button);
        musicView.previousButton = (ImageButton) musicView.container.findViewById(R.id.cc_music_previous_button);
        musicView.nextButton = (ImageButton) musicView.container.findViewById(R.id.cc_music_next_button);
        musicView.listener = musicListener;
        musicView.container.setOnLongClickListener(new MusicLongClickListener(musicView));
        musicView.container.setOnClickListener(new MusicClickListener(musicView, 0));
        musicView.albumCover.setOnClickListener(new MusicActionListener(musicView, 0));
        musicView.previousButton.setOnClickListener(new MusicClickListener(musicView, 1));
        musicView.playButton.setOnClickListener(new MusicActionListener(musicView, 1));
        musicView.nextButton.setOnClickListener(new MusicClickListener(musicView, 2));

        ImageButton playButton = this.musicControl.findViewById(R.id.playButton);

        this.shakeAnimation = AnimationUtils.loadAnimation(appContext, R.anim.control_center_shake);
        this.settingsButton.setOnClickListener(this);
        this.controlBar = findViewById(R.id.controlBar_layout);
        this.volumeControl = controlBar.findViewById(R.id.horizontal_volume_bar);
        this.volumeControl.setLongClickListener(new PanelSliderListener(this, 2));
        this.volumeControl.setChangedListener(new PanelBrightnessListener(this, 2));
        this.volumeControl.setOnTouchListener(new PanelTouchListener(this, 0));
        this.brightnessControl = controlBar.findViewById(R.id.brightness_level);
        this.brightnessControl.setChangedListener(new PanelBrightnessListener(this, 3));
        this.brightnessControl.setLongClickListener(new PanelBrightnessListener(this, 4));
        this.brightnessControl.setOnTouchListener(new PanelTouchListener(this, 1));

        // The do-not-disturb box is read from the saved preference only when policy access is
        // granted, which can be checked from API 24. Otherwise it keeps its layout default.
        NotificationManager notificationManager = (NotificationManager)appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean permission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            permission = notificationManager.isNotificationPolicyAccessGranted();
        }

        if (permission) {
            notDisturbBox.setChecked(appContext.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).getBoolean("pref_not_disturb_ios", false));
        }

        this.notDisturbBox.setOnCheckedChangeListener(new PanelToggleListener(this, 0));


        // swipeToClose is always false when the constructor calls this, so mainPanel always gets
        // this touch listener here.
        if (!this.swipeToClose) {
            this.mainPanel.setOnTouchListener(new PanelTouchListener(this, 2));
        }

        this.ringtoneControl = (VolumeRingtoneView) findViewById(R.id.cc_volume_ringtone_bar);
        this.mediaVolumeControl = (VolumeMediaView) findViewById(R.id.cc_volume_media_bar);
        this.alarmControl = (VolumeAlarmView) findViewById(R.id.cc_volume_alarm_bar);

        this.volumeIcon1 = (ImageView) findViewById(R.id.volume_level_icon1);
        this.volumeIcon2 = (ImageView) findViewById(R.id.volume_level_icon2);
        this.volumeIcon3 = (ImageView) findViewById(R.id.volume_level_icon3);
        // Each level is rescaled from 0 to 255 into 0 to 100 before choosing an icon. For example,
        // 128 gives 12800 / 255 = 50, which shows the 50 icon.
        setVolumeIcon(this.volumeIcon1, ActivityStateChecker.getVolume(this.appContext, 3) * 100 / 255);
        setVolumeIcon(this.volumeIcon2, ActivityStateChecker.getVolume(this.appContext, 4) * 100 / 255);
        setVolumeIcon(this.volumeIcon3, ActivityStateChecker.getVolume(this.appContext, 5) * 100 / 255);
        this.ringtoneControl.setChangedListener(new PanelSliderListener(this, 0));
        this.mediaVolumeControl.setChangedListener(new PanelBrightnessListener(this, 0));
        this.alarmControl.setChangedListener(new PanelSliderListener(this, 1));

        // One device brand on vendor version 8 below API 25 uses QuaveTroOverlay. All other
        // devices use LegacyQuaveTroOverlay.
        if (TextUtils.equals("Xiaomi", Build.BRAND) && ActivityLauncher.getMiuiVersion() == 8 &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            this.quaveTroOverlay = QuaveTroOverlay.getInstance(appContext);
            this.usesOverlay = true;
            this.quaveTroHelper = null;
        } else {
            this.quaveTroHelper = LegacyQuaveTroOverlay.getInstance(this.appContext);
            this.quaveTroOverlay = null;
            this.usesOverlay = false;
        }

        this.brightnessIcon = findViewById(R.id.brightness_level_icon);
        this.brightnessTotal = findViewById(R.id.brightness_vertical_bar);
        setBrightnessIcon(ActivityStateChecker.getScreenBrightness(this.appContext));

        this.nightModeBox = findViewById(R.id.night_mode_box);
        this.nightModeBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean("pref_night_mode_enable", false));
        this.nightModeBox.setOnCheckedChangeListener(new PanelToggleListener(this, 1));

        this.quaveTroBox = findViewById(R.id.quaveTro_box);
        this.quaveTroBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean("pref_eye_protection", false));
        this.quaveTroBox.setOnCheckedChangeListener(new SwitchCheckedListener(this, 0));

        this.autoBrightnessBox = findViewById(R.id.autoBrightness_box);
        try {
            // A value of 1 in screen_brightness_mode marks automatic brightness. A missing setting
            // is treated as manual.
            if (Settings.System.getInt(getContext().getContentResolver(), "screen_brightness_mode") == 1) {
                this.autoBrightnessBox.setChecked(true);
            } else {
                this.autoBrightnessBox.setChecked(false);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            this.autoBrightnessBox.setChecked(false);
        }

        this.autoBrightnessBox.setOnCheckedChangeListener(new PanelToggleListener(this, 2));
        this.brightnessTotal.setChangedListener(new PanelSliderListener(this, 3));

        ((RelativeLayout) findViewById(R.id.hint_layout)).setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), QuaveTroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            closePanel();
        });
        this.hintText = findViewById(R.id.hint);
        this.hintDivider = findViewById(R.id.hint_divider);
        // Posting runs the resize task after the hint text has been laid out.
        this.hintText.post(new PanelResizeTask(this, 0));
        this.musicPanel = findViewById(R.id.musicPanel);
        this.albumArt = findViewById(R.id.album_art);
        this.deviceModelText = findViewById(R.id.device_model);
        this.titleText = findViewById(R.id.music_title);
        this.artistText = findViewById(R.id.music_artist);
        this.progressSeekBar = findViewById(R.id.music_progress);
        this.warmthSeekBar = findViewById(R.id.blue_light_seekbar);
        this.elapsedText = findViewById(R.id.elapsed);
        this.durationText = findViewById(R.id.duration);
        this.rewindButton = findViewById(R.id.rewind);
        this.playButton = findViewById(R.id.play);
        this.forwardButton = findViewById(R.id.forward);
        this.deviceModelText.setText(Build.MODEL);
        this.musicPanel.setOnClickListener(new ExpandClickListener(5));
        this.albumArt.setOnClickListener(this);
        this.rewindButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.forwardButton.setOnClickListener(this);
        // Both seek bars use a 0 to 255 range. The warmth bar starts at the stored blue light
        // value, and the progress bar is moved by messageHandler.
        this.warmthSeekBar.setMax(255);
        Bitmap scaledBitmap = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.control_center_seek_thumb));
        BitmapDrawable drawable = new BitmapDrawable(scaledBitmap);
        this.warmthSeekBar.setThumb(drawable);
        this.warmthSeekBar.setProgress(ActivityStateChecker.getBlueLight(this.appContext));
        this.warmthSeekBar.setOnSeekBarChangeListener(new PanelSeekBarListener(this, 0));
        this.progressSeekBar.setMax(255);
        Bitmap scaledBitmap1 = scaleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.control_center_seek_thumb));
        BitmapDrawable drawable1 = new BitmapDrawable(scaledBitmap1);
        this.progressSeekBar.setThumb(drawable1);
        this.progressSeekBar.setOnSeekBarChangeListener(new PanelSeekBarListener(this, 1));
        // The listener is created here, but nothing shown here registers it.
        this.controlListener = new ControlCenterControlListener(this, 2);
        // Must run after the shortcut views and rows are looked up, since refreshShortcuts writes
        // to them.
        refreshShortcuts();
        updateBlur();
    }

    public SeekBar warmthSeekBar;
    public Animation shakeAnimation;

    public LegacyQuaveTroOverlay quaveTroHelper;
    public QuaveTroOverlay quaveTroOverlay;

    /**
     * Back from a sub-page or the music panel returns to the main content page. Only when the main
     * page is already showing does the panel close.
     */
    public final void resetPages() {
        if (this.pageThree.getVisibility() == VISIBLE || this.pageTwo.getVisibility() == VISIBLE || this.musicPanel.getVisibility() == VISIBLE) {
            this.contentPage.setVisibility(VISIBLE);
            this.pageTwo.setVisibility(GONE);
            this.pageThree.setVisibility(GONE);
            this.musicPanel.setVisibility(GONE);
            return;
        }
        closePanel();
    }

    /**
     * Runs on each attach. It pads mainPanel clear of the navigation bar, binds the music listener
     * service when notification access is granted, shows the selected audio app, and syncs
     * brightness and the eye protection box.
     */
    public final void refreshState() {
        if (ActivityLauncher.hasNavigationBar(getResources())) {
            Exception e;
            Resources resources = getResources();
            int bottomPadding = 0;
            try {
                int viewId;
                // On the one excluded brand the navigation bar height is never read, so the
                // padding stays 0.
                if (!TextUtils.equals("Meizu", Build.BRAND)) {
                    viewId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (viewId > 0 && ActivityLauncher.hasNavigationBar(resources)) {
                        bottomPadding = resources.getDimensionPixelSize(viewId);
                    }
                }
            } catch (Exception exception) {
                e = exception;
                e.printStackTrace();
                bottomPadding = 0;
            }
            // Orientation 2 is landscape, where the navigation bar sits on the right, so the
            // padding goes on the right edge instead of the bottom.
            if (getResources().getConfiguration().orientation == 2) {
                this.mainPanel.setPadding(0, 0, bottomPadding, 0);
            } else {
                this.mainPanel.setPadding(0, 0, 0, bottomPadding);
            }
        } else {
            this.mainPanel.setPadding(0, 0, 0, 0);
        }

        // A new connection is made for each bind. onDetachedFromWindow unbinds the last one.
        if (isNotificationAccessEnabled(this.appContext)) {
            if (serviceClass != null) {
                this.serviceIntent = new Intent(this.appContext, serviceClass);
            } else {
                this.serviceIntent = new Intent(this.appContext, MusicNotificationListenerService.class);
            }

            this.serviceConnection = new ServiceConnectionListener(this, 0);
            this.appContext.bindService(this.serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        }

        // An empty selection clears the music card. An uninstalled package only logs and leaves
        // the card as it was.
        String selectedPackage = BackgroundTaskRunner.getSelectedPackage(this.appContext);
        if (TextUtils.isEmpty(selectedPackage)) {
            this.musicControl.clearInfo();
        } else {
            try {
                this.musicControl.showAppInfo(this.appContext.getPackageManager().getApplicationInfo(selectedPackage, 0));
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }
        }

        // Brightness is rescaled from 0 to 255 into 0 to 100 for the slider and the icon. For
        // example, 191 gives 74.
        this.brightnessControl.setProgress(ActivityStateChecker.getScreenBrightness(getContext()) * 100 / 255);
        setBrightnessIcon(ActivityStateChecker.getScreenBrightness(getContext()) * 100 / 255);
        this.quaveTroBox.setChecked(PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean("pref_eye_protection", false));
    }

    /**
     * There are three routes. Swipe mode slides the view away. A horizontal overlay with the
     * control center enabled asks a service, by broadcast, to close it. Any other case asks, by
     * broadcast, for the panel to be removed. Only the swipe route changes this view directly.
     */
    public final void closePanel() {
        if (this.swipeToClose) {
            animateSlide(false);
            return;
        }

        boolean controlCenterEnabled = PreferenceManager.getDefaultSharedPreferences(this.appContext).getBoolean("pref_enable_control_center", false);
        if (this.horizontal && controlCenterEnabled) {
            Intent intent = new Intent(ViewInflater.withPackageName(this.appContext, new StringBuilder(), ".service_close_control_center"));
            intent.setPackage(this.appContext.getPackageName());
            this.appContext.sendBroadcast(intent);
            return;
        }

        Intent intent = new Intent(ViewInflater.withPackageName(this.appContext, new StringBuilder(), ".remove_control_center_panel"));
        intent.setPackage(this.appContext.getPackageName());
        this.appContext.sendBroadcast(intent);
    }

    /**
     * Same quarter thresholds as the brightness icon, plus a muted icon for 0. For example, 10
     * shows the 25 icon and 0 shows the 0 icon.
     */
    public final void setVolumeIcon(ImageView imageView, int percentage) {
        if (percentage <= 100 & percentage > 75) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cc_volume_100));
        } else if (percentage > 50) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cc_volume_75));
        } else if (percentage > 25) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cc_volume_50));
        } else if (percentage > 0) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cc_volume_25));
        } else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cc_volume_0));
        }
    }

    /**
     * Only the horizontal overlay has a blurred backdrop. A failure to get the blurred screen
     * bitmap is logged and leaves the old background.
     */
    public final void updateBlur() {
        if (!this.horizontal) {
            return;
        }

        try {
            this.blurLayer.setBackgroundDrawable(new BitmapDrawable(WallpaperUtils.getScreenBitmapBlur(this.appContext, 0, -1)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every attach starts from the main page. Each resource set up here has a matching release in
     * onDetachedFromWindow.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.contentPage.setVisibility(VISIBLE);
        this.pageTwo.setVisibility(GONE);
        this.pageThree.setVisibility(GONE);
        this.musicPanel.setVisibility(GONE);
        // The tiles are bound on every attach: onDetachedFromWindow releases them, and the
        // service reopens the same panel.
        this.airplaneSwitch.setTemplate(new AirplaneModeTile(this, this.appContext));
        this.mobileDataSwitch.setTemplate(new MobileDataTile(this, this.appContext));
        this.wifiSwitch.setTemplate(new WifiTile(this, this.appContext));
        this.bluetoothSwitch.setTemplate(new BluetoothTile(this, this.appContext));
        this.autoRotateSwitch.setTemplate(new AutoRotateTile(this, this.appContext));

        // The first tick runs at once, then one runs every 1000 ms until detach.
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new PanelTimerTask(this, 0), 0, 1000);

        refreshState();

        // The receiver hears volume and ringer changes, the app's close and state-change actions,
        // system-dialog closing and background changes. The brightness observer watches the
        // automatic brightness mode setting, including its descendant URIs.
        this.panelReceiver = new h0_2(this, 2);
        IntentFilter filter = new IntentFilter();
        filter.addAction("VOLUME_CHANGE");
        filter.addAction("android.media.RINGER_MODE_CHANGED");
        filter.addAction(this.appContext.getPackageName() + ".close_control_center_panel");
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        filter.addAction(this.appContext.getPackageName() + ".state_change");
        filter.addAction("action_change_control_center_background");
        ReceiverCompat.registerReceiver(getContext(), this.panelReceiver, filter, 4);
        getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness_mode"), true, brightnessObserver);
    }

    @Override
    public final void onClick(View v) {
        // On newer MIUI, hint at the missing permission unless the app op is granted
        if (TextUtils.equals("Xiaomi", Build.BRAND) && ActivityLauncher.getMiuiVersion() > 10) {
            AppOpsManager manager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            int mode = -1;
            try {
                Method checkOpMethod = manager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                mode = ((Integer) checkOpMethod.invoke(manager, new Object[]{Integer.valueOf(10021), Integer.valueOf(Process.myUid()), getContext().getPackageName()})).intValue();
            } catch (Exception e) {
                Log.e("controlCenterPanel", "not support");
            }
            if (mode != 0) {
                String packageName = getContext().getPackageName();
                ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                String packageName2 = am.getRunningTasks(1).get(0).topActivity.getPackageName();
                if (TextUtils.isEmpty(packageName2) || !packageName2.equals(packageName)) {
                    Toast.makeText(getContext(), R.string.allow_background_popups, 1).show();
                }
            }
        }

        int id = v.getId();
        // Any exception in the dispatch below is swallowed, including an index past the end of
        // shortcuts.
        try {
            if (id == R.id.settings_icon) {
                Intent intent = new Intent();
                intent.setData(new Uri.Builder().authority("launcher_setting").scheme(getContext().getPackageName()).build());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(getContext().getPackageName());
                intent.putExtra("extra_goto_key", "pref_control_center");
                intent.putExtra("extra_is_control_setting", true);
                UiUtils.startActivitySafely(getContext(), intent);
                // Clearing this flag stops the settings text from being shown again once the user
                // has opened control center settings.
                this.appContext.getSharedPreferences("pref_control_center_prefernce", Context.MODE_PRIVATE).edit().putBoolean("pref_is_show_setting_text", false).commit();
                closePanel();
            } else if (id == R.id.settingsButton) {
                showPopup(R.string.control_center_settings_tip, false);
            } else {
                // Each shortcut view maps to its fixed index. Built-ins are run by handleShortcut;
                // for any other entry its stored intent is started and the panel closes.
                ArrayList arrayList = this.shortcuts;
                if (id == R.id.shortcut1) {
                    if (!handleShortcut(0, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(0)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut2) {
                    if (!handleShortcut(1, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(1)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut3) {
                    if (!handleShortcut(2, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(2)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut4) {
                    if (!handleShortcut(3, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(3)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut5) {
                    if (!handleShortcut(4, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(4)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut6) {
                    if (!handleShortcut(5, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(5)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut7) {
                    if (!handleShortcut(6, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(6)).intent);
                        closePanel();
                    }
                } else if (id == R.id.shortcut8) {
                    if (!handleShortcut(7, true)) {
                        UiUtils.startActivitySafely(getContext(), ((AppShortcut) arrayList.get(7)).intent);
                        closePanel();
                    }
                } else if (id == R.id.rewind) {
                    // With no audio app selected, each media button opens the audio app picker
                    // instead of sending a command, and closes the panel.
                    if (BackgroundTaskRunner.getSelectedPackage(this.appContext) == null) {
                        Intent intent = new Intent(this.appContext, AllSupportAudioAppActivity.class);
                        intent.putExtra("isOpenByCenter", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.appContext.startActivity(intent);
                        closePanel();
                        return;
                    }
                    MusicPlayComponentView.sendMediaCommand(88);
                } else if (id == R.id.play) {
                    if (BackgroundTaskRunner.getSelectedPackage(this.appContext) == null) {
                        Intent intent = new Intent(this.appContext, AllSupportAudioAppActivity.class);
                        intent.putExtra("isOpenByCenter", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.appContext.startActivity(intent);
                        closePanel();
                        return;
                    }
                    MusicPlayComponentView.sendMediaCommand(85);
                } else if (id == R.id.forward) {
                    if (BackgroundTaskRunner.getSelectedPackage(this.appContext) == null) {
                        Intent intent = new Intent(this.appContext, AllSupportAudioAppActivity.class);
                        intent.putExtra("isOpenByCenter", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.appContext.startActivity(intent);
                        closePanel();
                        return;
                    }

                    MusicPlayComponentView.sendMediaCommand(87);
                } else if (id == R.id.album_art) {
                    // The album art opens the selected audio app, or the picker when none is
                    // selected.
                    String selectedPackage = BackgroundTaskRunner.getSelectedPackage(this.appContext);
                    if (selectedPackage != null) {
                        launchApp(selectedPackage);
                    } else {
                        Intent intent = new Intent(this.appContext, AllSupportAudioAppActivity.class);
                        intent.putExtra("isOpenByCenter", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.appContext.startActivity(intent);
                        closePanel();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only a clearing update does anything. It sets state 2 on the music card and resets the card
     * and the music panel to placeholder text and art with playback stopped.
     */
    @Override
    public final void onClientChange(boolean clearing) {
        if (clearing) {
            this.musicControl.state = 2;
            String selectedPackage = BackgroundTaskRunner.getSelectedPackage(this.appContext);
            if (TextUtils.isEmpty(selectedPackage)) {
                this.musicControl.clearInfo();
            } else {
                try {
                    this.musicControl.showAppInfo(this.appContext.getPackageManager().getApplicationInfo(selectedPackage, 0));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            this.albumArt.setImageDrawable(getResources().getDrawable(R.drawable.music_album_placeholder));
            this.durationText.setText("--:--");
            this.titleText.setText("Music Title");
            this.artistText.setText("Artist");
            this.progressSeekBar.setProgress(0);
            this.playButton.setBackgroundResource(R.mipmap.music_play_button);
            this.playing = false;
        }
    }

    @Override
    public final void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        // Missing strings come back as "null", and a missing duration as -1. The duration is also
        // stored in trackDuration for the progress handler.
        String artist = metadataEditor.getString(2, "null");
        String album = metadataEditor.getString(1, "null");
        String title = metadataEditor.getString(7, "null");
        long duration = metadataEditor.getLong(9, -1);
        this.trackDuration = metadataEditor.getLong(9, -1);
        Bitmap fallbackArt = BitmapFactory.decodeResource(getResources(), R.mipmap.music_album_art_default);

        Bitmap albumArtBitmap;
        Bitmap coverBitmap;
        try {
            // If reading the artwork throws, the default bitmap is used for both views.
            albumArtBitmap = metadataEditor.getBitmap(100, fallbackArt);
            coverBitmap = albumArtBitmap;
        } catch (Exception e) {
            albumArtBitmap = null;
            coverBitmap = fallbackArt;
        }

        MusicControlView musicView = this.musicControl;
        musicView.albumCover.setImageBitmap(coverBitmap);
        musicView.emptyText.setVisibility(GONE);
        musicView.titleText.setVisibility(VISIBLE);
        musicView.artistText.setVisibility(VISIBLE);
        musicView.titleText.setText(title);
        musicView.artistText.setText(artist);
        musicView.state = 3;

        if (albumArtBitmap != null) {
            this.albumArt.setImageBitmap(albumArtBitmap);
        } else {
            this.albumArt.setImageBitmap(fallbackArt);
        }

        // A duration of 0 or less, including the -1 default, shows "--:--".
        String formattedDuration = duration > 0 ? formatDuration(duration) : "--:--";
        this.durationText.setText(formattedDuration);
        this.titleText.setText(title);
        this.artistText.setText(artist);
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state) {
    }

    @Override
    public final void onClientPlaybackStateUpdate(int state, long position, long duration, float multiplier) {
        // Every report sets the card to state 3. Only state 2 and state 3 change the icons: 2
        // shows play, 3 shows pause. Any other state leaves the buttons untouched.
        this.musicControl.state = 3;
        switch (state) {
            case 2:
                this.musicControl.playButton.setBackgroundResource(R.drawable.music_control_play);
                break;
            case 3:
                this.musicControl.playButton.setBackgroundResource(R.drawable.music_control_pause);
                break;
        }

        // The card button shrinks to 0.9 over 200 ms, and a resize task is posted after 180 ms.
        // Mode 1 follows state 2 and mode 2 follows state 3.
        switch (state) {
            case 2:
                this.playButton.setBackgroundResource(R.mipmap.music_play_button);
                this.playing = false;
                this.musicControl.playButton.animate().scaleX(0.9F).scaleY(0.9F).setDuration(200L).start();
                new android.os.Handler().postDelayed(new PanelResizeTask(this, 1), 180L);
                break;
            case 3:
                this.playButton.setBackgroundResource(R.drawable.music_panel_pause);
                this.playing = true;
                this.musicControl.playButton.animate().scaleX(0.9F).scaleY(0.9F).setDuration(200L).start();
                new android.os.Handler().postDelayed(new PanelResizeTask(this, 2), 180L);
                break;
        }
    }

    @Override
    public final void onClientTransportControlUpdate(int i) {
    }

    @Keep
    public void onClientSessionEvent(String str, Bundle bundle) {
    }

    /**
     * Undoes what onAttachedToWindow set up. Unregistering the receiver and unbinding share one
     * try, so a failure to unregister also skips the unbind.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.musicService != null) {
            this.musicService.removeExternalClientUpdateListener(this);
        }

        // When the dark mode was changed from the panel, a broadcast is sent so other components
        // can pick up the change.
        if (this.darkModeChanged) {
            Intent intent = new Intent(ViewInflater.withPackageName(this.appContext, new StringBuilder(), ".control_center_change_dark_mode"));
            this.appContext.sendBroadcast(intent);
        }

        try {
            if (this.panelReceiver != null) {
                getContext().unregisterReceiver(this.panelReceiver);
            }
            if (this.serviceConnection != null) {
                this.appContext.unbindService(this.serviceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancelling stops further timer ticks; onAttachedToWindow makes a new Timer on the next
        // attach.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }

        if (this.airplaneSwitch != null) {
            this.airplaneSwitch.release();
        }
        if (this.wifiSwitch != null) {
            this.wifiSwitch.release();
        }
        if (this.mobileDataSwitch != null) {
            this.mobileDataSwitch.release();
        }
        if (this.bluetoothSwitch != null) {
            this.bluetoothSwitch.release();
        }
        if (this.autoRotateSwitch != null) {
            this.autoRotateSwitch.release();
        }
        // Must balance the registration made in onAttachedToWindow, which used this same observer
        // instance.
        getContext().getContentResolver().unregisterContentObserver(this.brightnessObserver);
    }

    /**
     * In swipe mode the whole view follows the finger upward only, and lifting the finger always
     * runs the slide-up close, however far it moved.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.swipeToClose) {
            return super.onTouchEvent(motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStartY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                animateSlide(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // Downward drags are clamped to 0. For example, down at 800 and move to 650 gives
                // -150; a move to 900 gives 0.
                float y = motionEvent.getRawY() - this.touchStartY;
                setTranslationY(y > 0.0f ? 0.0f : y);
                break;
        }
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // HOME and MENU close on every event, so both press and release call closePanel.
        // BACK acts only on ACTION_DOWN. Every key is still passed on to super.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HOME:
                closePanel();
                break;
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    resetPages();
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                closePanel();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Starting the animator that is already current does nothing. A different one cancels the
     * running animator first, so two slides never run at once.
     */
    public final void startAnimator(Animator animator) {
        if (this.currentAnimator == animator)
            return;

        if (this.currentAnimator != null) {
            this.currentAnimator.cancel();
            this.currentAnimator = null;
        }

        this.currentAnimator = animator;
        this.currentAnimator.addListener(new androidx.appcompat.widget.d_2(this, 5));
        this.currentAnimator.start();
    }

    /**
     * Mirror of getCloseAnimator, but it starts at once through startAnimator. The panel starts
     * one screen width or height away and slides to 0 over 400 ms, with the backdrop fading in
     * when horizontal.
     */
    public final void animateOpen() {
        this.opened = true;

        if (this.horizontal) {
            int translationX = getContext().getResources().getDisplayMetrics().widthPixels;
            this.mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            this.blurLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            ObjectAnimator showPanel = ObjectAnimator.ofFloat(this.mainPanel, View.TRANSLATION_X, new float[]{translationX, 0});
            showPanel.setDuration(400);
            showPanel.setInterpolator(new ResetConfigRunnable());

            ObjectAnimator showBlur = ObjectAnimator.ofFloat(this.blurLayer, View.ALPHA, new float[]{0.0f, 1.0f});
            showBlur.setDuration(400);
            showBlur.setInterpolator(new ResetConfigRunnable());

            AnimatorSet animationSet = new AnimatorSet();
            animationSet.play(showPanel);
            animationSet.play(showBlur);

            animationSet.addListener(new PanelAnimatorListener(this, translationX, 0));
            startAnimator(animationSet);
            return;
        }

        int translationY = getContext().getResources().getDisplayMetrics().heightPixels;
        this.mainPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        ObjectAnimator showPanel = ObjectAnimator.ofFloat(this.mainPanel, View.TRANSLATION_Y, new float[]{translationY, 0});
        showPanel.setDuration(400);
        showPanel.setInterpolator(new ResetConfigRunnable());
        showPanel.addListener(new PanelFadeListener(this, translationY, 0));
        startAnimator(showPanel);
    }

    /**
     * Any exception while starting the app shows a long toast and leaves the panel open.
     * closePanel runs only when the start call does not throw.
     */
    public final void launchApp(String packageName) {
        try {
            Intent launchIntent = this.appContext.getPackageManager().getLaunchIntentForPackage(packageName);
            UiUtils.startActivitySafely(this.appContext, launchIntent);
            closePanel();
        } catch (Exception e) {
            Toast.makeText(this.appContext, "App not installed, failed to start", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * sameString true gives a 200 dp wide text shown with gravity 48. false gives wrap width with
     * gravity 80. Both use a 100 px y offset, relative to settingsButton's window.
     */
    public final void showPopup(int messageRes, boolean sameString) {
        try {
            PopupWindow popupWindow = new PopupWindow(this.appContext);
            TextView textView = (TextView) LayoutInflater.from(this.appContext).inflate(R.layout.control_center_popup_text, this.settingsButton, false);
            if (sameString) {
                textView.setWidth(UiUtils.dpToPx(200.0f, getResources().getDisplayMetrics()));
            }
            textView.setText(messageRes);
            textView.setTextColor(Color.WHITE);
            popupWindow.setContentView(textView);
            if (sameString) {
                popupWindow.showAtLocation(this.settingsButton, 48, 0, 100);
            } else {
                popupWindow.showAtLocation(this.settingsButton, 80, 0, 100);
            }
            // The popup is dismissed 2000 ms later. A failed dismiss, such as after the window is
            // gone, is ignored.
            this.settingsButton.postDelayed(() -> { try { popupWindow.dismiss(); } catch (Exception e) { } }, 2000);
        } catch (Exception e) {
        }
    }

    /**
     * Opening records an event and moves the view back to translation 0, but only in portrait
     * (orientation 1). Closing slides the view up by its own height unless it is already
     * INVISIBLE.
     */
    public final void animateSlide(boolean open) {
        if (open) {
            ActivityStateChecker.recordEvent(getContext(), "open_control_center_from_status_right");
            if (getContext().getResources().getConfiguration().orientation == 1) {
                animate().translationY(0).setListener(new NoopAnimatorListener()).start();
            }
        } else if (getVisibility() != INVISIBLE) {
            animate().translationY((float) (-getHeight())).setListener(new VisibilityAnimatorListener(this, 1)).start();
        }
    }
}

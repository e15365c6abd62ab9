package com.welrovan.os14.notificationtoolbar;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welrovan.controlcenter.ControlCenterPanel;

import app.callbacks2.OverlayTouchListener;
import app.receiver.DispatchReceiver;
import compat.ReceiverCompat;

/**
 * Keeps a thin strip at the top of the screen over every app: pulling it down on its left part brings the
 * notification center, on its right part the control center, and in the middle the search.
 */
public class OverlayService extends Service {
    public static OverlayService instance;
    public WindowManager windowManager;
    /** The strip that the pull starts on. */
    public View triggerView;
    public NotificationCenterView notificationCenter;
    public ControlCenterPanel controlCenter;
    public float downX, downY, maxRawY;
    public boolean searchPending;
    /** Closes the panels on the home key and recents (DispatchReceiver kind 3). */
    private DispatchReceiver closeReceiver;

    /** Starts the strip while "Notification toolbar" is checked in the settings; else stops it. */
    public static void apply(android.content.Context context, boolean enabled) {
        Intent intent = new Intent(context, OverlayService.class);
        if (enabled) context.startService(intent);
        else context.stopService(intent);
    }

    /** Hears the toolbar screen's switch (ACTION_NOTIFICATION_TOOLBAR_ENABLE_CHANGE): starts or stops the strip as saved. */
    public static class EnableChangeReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            apply(context, com.welrovan.os14.launcher.setting.data.SettingData.getCommonEnableNotificationToolbar(context));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) return;
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        notificationCenter = new NotificationCenterView(this);
        notificationCenter.setVisibility(View.INVISIBLE);
        windowManager.addView(notificationCenter, params(type, WindowManager.LayoutParams.MATCH_PARENT, 0));
        controlCenter = new ControlCenterPanel(this, true);
        controlCenter.setVisibility(View.INVISIBLE);
        windowManager.addView(controlCenter, params(type, WindowManager.LayoutParams.MATCH_PARENT, 0));
        triggerView = new View(this);
        triggerView.setOnTouchListener(new OverlayTouchListener(this));
        windowManager.addView(triggerView, params(type, (int) (24 * getResources().getDisplayMetrics().density), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
        ReceiverCompat.registerReceiver(this, closeReceiver = new DispatchReceiver(this, 3), new android.content.IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), 2);
    }

    private static WindowManager.LayoutParams params(int type, int height, int flags) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, type,
                flags | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.TOP;
        return lp;
    }

    @Override
    public void onDestroy() {
        for (View v : new View[]{triggerView, notificationCenter, controlCenter}) {
            if (v != null && v.isAttachedToWindow()) windowManager.removeView(v);
        }
        if (closeReceiver != null) unregisterReceiver(closeReceiver);
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

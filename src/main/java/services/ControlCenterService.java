package services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import app.controlcenter.ControlCenterPanel2;
import app.controlcenter.PanelTouchListener;
import app.launcher.task.ConfigInit;
import app.receiver.DispatchReceiver;
import app.ui2.UiUtils;

import com.welrovan.os14.launcher.R;

import compat.ReceiverCompat;

/**
 * Keeps the control center's edge handle on screen as an overlay window. The hub receiver
 * (DispatchReceiver kind 22) opens and closes the panel on its actions and calls showButton.
 */
public class ControlCenterService extends Service {
    /** The running service, for the settings screens that adjust it live. */
    public static ControlCenterService running;
    /** The edge handle. */
    public ControlCenterPanel2 panel;
    private DispatchReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = getSystemService(NotificationManager.class);
            nm.createNotificationChannel(new NotificationChannel("control_center", getString(R.string.control_center), NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, "control_center").setSmallIcon(R.drawable.control_center_button).setContentTitle(getString(R.string.control_center)).build());
        }
        showButton();
        // The hub receiver (kind 22) opens and closes the panel and shows or hides the handle.
        IntentFilter filter = new IntentFilter();
        for (String a : new String[]{"service_open_control_center", "service_close_control_center", "hide_control_center_button", "show_control_center_button"}) filter.addAction(getPackageName() + "." + a);
        ReceiverCompat.registerReceiver(this, receiver = new DispatchReceiver(this, 22), filter, 4);
    }

    /** Starts the service, and with it the edge handle, while "Control center" is checked in the settings; else stops it. */
    public static void apply(Context context, boolean enabled) {
        Intent intent = new Intent(context, ControlCenterService.class);
        if (enabled) ReceiverCompat.startForegroundService(context, intent);
        else context.stopService(intent);
    }

    /** Adds the handle at its saved colour, width and height position; a shown handle stays. */
    public void showButton() {
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (panel == null) {
            panel = new ControlCenterPanel2(this);
            LayoutInflater.from(this).inflate(R.layout.control_center_button, panel);
            panel.container = panel.findViewById(R.id.control_center_button_container);
            panel.icon = panel.findViewById(R.id.control_center_button_icon);
            panel.buttonDrawable = getResources().getDrawable(R.drawable.control_center_button).mutate();
            panel.setButtonColor(ConfigInit.getButtonColor(this));
            panel.touchEnabled = true;
            panel.setOnTouchListener(new PanelTouchListener(panel, this));
        }
        if (panel.getParent() != null) return;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The same formulas as the button settings' seek bars (SeekBarListener).
        int widthProgress = getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_width_progress", 0);
        int yProgress = getSharedPreferences("pref_control_center_prefernce", 0).getInt("pref_control_center_button_y_progress", 20);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                (int) (UiUtils.dpToPx(25, metrics) * (1 + ((widthProgress / 100.0f) / 3))), UiUtils.dpToPx(100, metrics), type,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.y = (metrics.heightPixels - params.height - UiUtils.getStatusBarHeight(this)) * yProgress / 100;
        try {
            wm.addView(panel, params);
        } catch (RuntimeException e) {
            // Without the draw-over-apps permission the handle cannot be shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = null;
        unregisterReceiver(receiver);
        if (panel != null && panel.getParent() != null) {
            ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).removeView(panel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Set when the order of the chosen controls was changed in the settings. */
    public boolean controlsChanged;

    // the full panel that DispatchReceiver kind 22
    // opens over everything, rebuilt when controlsChanged
    public com.welrovan.controlcenter.ControlCenterPanel controlCenterPanel;
}

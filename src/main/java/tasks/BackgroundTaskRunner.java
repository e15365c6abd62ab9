package tasks;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.navigation.BackListener;

/**
 * The app's small shared runner: background tasks with a main-thread callback, screen size and
 * memory of the device, toasts, the audio app chosen for the control center.
 */
public final class BackgroundTaskRunner {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /** Total memory in KB. */
    public static long memorySize;
    /** Badges on wallpaper items are hidden while set, except on items that always show one. */
    public static boolean hideBadges;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundTaskRunner() {}

    /** Runs the task off the main thread, then calls back (if any) on the main thread. */
    public static void execute(final Runnable task, final BackListener callback) {
        EXECUTOR.execute(() -> {
            task.run();
            if (callback != null) MAIN.post(() -> callback.back(""));
        });
    }

    /** The executor WorkManager's configuration uses: a fixed pool of 2 to 4 threads. */
    public static ExecutorService createExecutor(final boolean isTaskExecutor) {
        int threads = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> new Thread(r, (isTaskExecutor ? "WM.task-" : "androidx.work-") + count.incrementAndGet());
        return Executors.newFixedThreadPool(threads, factory);
    }

    public static void initScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            memorySize = info.totalMem / 1024;
        }
    }

    public static Toast makeText(Context context, int resId, int duration) {
        Toast toast = Toast.makeText(context, resId, duration);
        if (android.os.Build.VERSION.SDK_INT == 24 || android.os.Build.VERSION.SDK_INT == 25) applyToastFix(toast);
        return toast;
    }

    /** On Android 7.x a toast shown after its window token is gone throws; its handler drops that. */
    public static void applyToastFix(Toast toast) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /** The audio app picked for the control center's player, or null while none is picked. */
    public static String getSelectedPackage(Context context) {
        return context.getSharedPreferences("control_center_music_player", 0).getString("control_center_music_player", null);
    }
    /** The screen-opening callback waiting for the storage permission asked for by requestIfNeeded. */
    public static Runnable pendingPermission;

    /**
     * False when the storage (on API 33+ image) permission is already granted: the caller goes on.
     * Otherwise asks for it and keeps callback in pendingPermission for the permission result, and
     * returns true.
     */
    public static boolean requestIfNeeded(Activity activity, Runnable callback) {
        String permission = android.os.Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        if (activity.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return false;
        pendingPermission = callback;
        activity.requestPermissions(new String[]{permission}, 1);
        return true;
    }

    // ---- the switch widget's switch types ----
    /**
     * The switch types of switch widget widgetId (';'-separated in "switch_widget_pref"): the widget shows the first
     * four, its switch screen all of them (its drag order picks the four).
     */
    public static java.util.ArrayList<String> loadSwitchTypes(Context context, int widgetId) {
        String types = context.getSharedPreferences("switch_widget_pref", 0).getString("switch_types_" + widgetId, "ringer;brightness;rotation;mobile_data;wifi");
        return new java.util.ArrayList<>(java.util.Arrays.asList(types.split(";")));
    }
}

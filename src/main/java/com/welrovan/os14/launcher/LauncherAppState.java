package com.welrovan.os14.launcher;

import android.content.ContentProviderClient;
import android.content.Context;
import android.util.DisplayMetrics;

/** The launcher's process-wide state: icon cache, model, store and the grid of the screen. */
public class LauncherAppState {
    /** The one instance, made on first use. */
    public static final Holder INSTANCE = new Holder();

    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;

    /** Hands out the application's instance (getNoCreate: only if it was already made). */
    public static class Holder {
        private LauncherAppState mValue;

        public synchronized LauncherAppState get(Context context) {
            Context app = context.getApplicationContext();
            if (mValue == null || mValue.mContext != app) mValue = new LauncherAppState(app);
            return mValue;
        }

        public synchronized LauncherAppState getNoCreate() {
            return mValue;
        }
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mIconCache = new IconCache(context);
        // the icon look chosen before (picker, colour icon sheet) draws the icons from the start
        mIconCache.updateIconConfig();
        mIconCache.updateColorAdapter();
        mModel = new LauncherModel(this, mIconCache);
        compat.ReceiverCompat.registerReceiver(context, mModel, LauncherModel.packageFilter(), Context.RECEIVER_EXPORTED);
        compat.ReceiverCompat.registerReceiver(context, mModel, new android.content.IntentFilter(LauncherModel.ACTION_DRAWER_ADD_FOLDER), Context.RECEIVER_NOT_EXPORTED);
    }

    public static LauncherAppState getInstance(Context context) {
        return INSTANCE.get(context);
    }

    /** The store; made here if the system has not made it yet. */
    public static LauncherProvider getLauncherProvider() {
        Context context = LauncherApplication.getContext();
        if (context != null && (sLauncherProvider == null || sLauncherProvider.getContext() != context)) {
            ContentProviderClient client = context.getContentResolver()
                    .acquireContentProviderClient(LauncherSettings.AUTHORITY);
            if (client != null) client.close(); // the provider's onCreate has set sLauncherProvider
        }
        return sLauncherProvider;
    }

    static void setLauncherProvider(LauncherProvider provider) {
        sLauncherProvider = provider;
    }

    public Context getContext() {
        return mContext;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** Null until the launcher (or a preview) has made the grid for its screen. */
    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }

    public DeviceProfile initDynamicGrid(Context context, int minWidthPx, int minHeightPx, int widthPx,
                                         int heightPx, int availableWidthPx, int availableHeightPx) {
        mDynamicGrid = new DynamicGrid(context, minWidthPx, minHeightPx, widthPx, heightPx,
                availableWidthPx, availableHeightPx);
        return mDynamicGrid.getDeviceProfile();
    }

    /** The launcher's start: makes the grid for its screen if there is none yet and becomes the model's receiver. */
    public LauncherModel setLauncher(Launcher launcher) {
        if (mDynamicGrid == null) {
            DisplayMetrics dm = launcher.getResources().getDisplayMetrics();
            int small = Math.min(dm.widthPixels, dm.heightPixels), large = Math.max(dm.widthPixels, dm.heightPixels);
            initDynamicGrid(launcher, small, large, dm.widthPixels, dm.heightPixels, dm.widthPixels, dm.heightPixels);
        }
        if (launcher instanceof LauncherModel.Callbacks) mModel.initialize((LauncherModel.Callbacks) launcher);
        return mModel;
    }
}

package com.welrovan.os14.launcher;

import android.app.Application;
import android.content.Context;

/** The launcher's Application: created first, it hands out the application context. */
public class LauncherApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}

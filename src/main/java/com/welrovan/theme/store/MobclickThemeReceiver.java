package com.welrovan.theme.store;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** The theme store's analytics calls: each names an event (or an error key) reported through MobclickAgent. */
public final class MobclickThemeReceiver {
    public static void logEvent(Context context, String event) { MobclickAgent.onEvent(context, event); }

    public static void sendEvent(Context context, String event) { MobclickAgent.onEvent(context, event); }

    public static void onEvent(Context context, String event) { MobclickAgent.onEvent(context, event); }

    public static void reportError(Context context, String error) { MobclickAgent.reportError(context, error); }
}

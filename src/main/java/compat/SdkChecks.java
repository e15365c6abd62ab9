package compat;

import android.os.Build;

public final class SdkChecks {
    /** True on Android 7.0 (API 24) and later. */
    public static final boolean newPlatform = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
}

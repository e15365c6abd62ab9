// Stand-in for the Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk), not served: loads no ad.
package com.google.android.libraries.ads.mobile.sdk.common;

public final class LoadAdError {
    public static final int NO_FILL = 3;
    private final int code;
    private final String message;

    private LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** What every load here reports: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    /** Hands the callback a no-fill error on the main thread, as a load that found no ad does. */
    public static void reportNoFill(AdLoadCallback<?> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

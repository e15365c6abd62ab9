package com.welrovan.os14.launcher;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/** Runs one fingerprint authentication and tells its callback the result. */
public final class FingerprintCore {
    private final FingerprintManager mManager;
    private final FingerprintManager.AuthenticationCallback mCallback;
    private final CancellationSignal mCancel = new CancellationSignal();

    public FingerprintCore(Context context, FingerprintManager.AuthenticationCallback callback) {
        mManager = context.getSystemService(FingerprintManager.class);
        mCallback = callback;
    }

    /** Ends the listening (also before it started: it then does not start). */
    public void cancel() {
        mCancel.cancel();
    }

    /** Starts listening for a finger, bound to cryptoObject (may be null); nothing without a sensor. */
    @SuppressWarnings("MissingPermission")
    public static void startAuthenticate(FingerprintCore core, FingerprintManager.CryptoObject cryptoObject) {
        if (core.mManager == null || !core.mManager.isHardwareDetected()) return;
        core.mManager.authenticate(cryptoObject, core.mCancel, 0, core.mCallback, null);
    }
}

package openid;

import android.os.IBinder;

/** Wraps the binder of an OpenID service that runs in another process. */
public final class OpenIdProxy implements OpenIdInterface {
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}

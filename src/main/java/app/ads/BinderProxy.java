/*
 * eo subclass implementing RemoteServiceInterface; it forwards its binder and string to the
 * superclass constructor.
 */
package app.ads;

import ads_mobile_sdk.eo;

import android.os.IBinder;

public final class BinderProxy extends eo implements RemoteServiceInterface {
  public BinderProxy(IBinder iBinder, String str) {
    super(iBinder, str);
  }
}

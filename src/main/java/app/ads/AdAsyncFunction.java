/*
 * Adapter that turns one async step into a call on a signal provider. It picks the provider method
 * by kind and always passes the stored request along with the step's input.
 */
package app.ads;

import ads_mobile_sdk.m93;
import ads_mobile_sdk.oh2;
import ads_mobile_sdk.s83;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class AdAsyncFunction implements AsyncFunction {

  public final int kind;

  public final AsyncSignalProvider signalProvider;

  public final oh2 request;

  public AdAsyncFunction(AsyncSignalProvider signalProvider, oh2 request, int kind
  ) {
    this.kind = kind;
    this.signalProvider = signalProvider;
    this.request = request;
  }

  @Override
  public final ListenableFuture apply(Object object) {
    // Kind 0 needs an m93 provider and a List input. Any other kind needs an s83 provider and a
    // Void input; otherwise the casts throw ClassCastException.
    switch (this.kind) {
      case 0: {
        oh2 request = this.request;
        List list = (List) object;
        return ((m93) this.signalProvider).a(request, list);
      }
      default: {
        oh2 request2 = this.request;
        Void nothing = (Void) object;
        return ((s83) this.signalProvider).a(request2, nothing);
      }
    }
  }
}

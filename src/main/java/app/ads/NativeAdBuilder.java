/*
 * Fluent builder contract: setOption and the two request processors each return a NativeAdBuilder
 * so that calls chain, and build yields a NativeAdResult.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

public interface NativeAdBuilder extends AdRequestBuilder2 {
  NativeAdBuilder setOption(int i);

  NativeAdBuilder processNativeAdRequest(NativeAdRequest nativeAdRequest);

  NativeAdBuilder processNativeRequest(NativeRequest nativeRequest);

  NativeAdResult build();
}

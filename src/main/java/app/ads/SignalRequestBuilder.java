/*
 * Chained builder contract: reset and both with methods return a SignalRequestBuilder, and build
 * yields a SignalRequestSpec.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface SignalRequestBuilder {
    SignalRequestBuilder reset();

    SignalRequestBuilder withRequest(BaseRequest baseRequest);

    SignalRequestBuilder withSignalRequest(SignalRequest signalRequest);

    SignalRequestSpec build();
}

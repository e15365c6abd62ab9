package app.ads;

import ads_mobile_sdk.er2;
import ads_mobile_sdk.g23;
import ads_mobile_sdk.mm2;
import ads_mobile_sdk.t41;
import ads_mobile_sdk.zc1;

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

/**
 * Eight process overloads, one per input type; Java picks the overload from the argument's static
 * type at compile time, and every one returns Object.
 */
public interface SignalProcessor {
    Object process(er2 input);

    Object process(g23 input);

    Object process(mm2 input);

    Object process(t41 input);

    Object process(zc1 input);

    Object process(SignalRequest signalRequest);

    Object process(String value);

    Object process(boolean flag);
}

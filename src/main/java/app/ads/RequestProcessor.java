package app.ads;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

/**
 * Every method except getState takes an if_.c_2 continuation as its last parameter.
 */
public interface RequestProcessor {
    Object collect(if_.c_2 continuation);

    ef.l_2 getState();

    Object process(rz2 adResponse, if_.c_2 continuation);

    Object processRequest(BaseRequest adRequest, if_.c_2 continuation);
}

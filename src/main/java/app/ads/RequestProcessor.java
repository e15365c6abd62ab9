package app.ads;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

/**
 * Every method except getState takes an kotlin.coroutines.Continuation continuation as its last parameter.
 */
public interface RequestProcessor {
    Object collect(kotlin.coroutines.Continuation continuation);

    kotlin.Unit getState();

    Object process(rz2 adResponse, kotlin.coroutines.Continuation continuation);

    Object processRequest(BaseRequest adRequest, kotlin.coroutines.Continuation continuation);
}

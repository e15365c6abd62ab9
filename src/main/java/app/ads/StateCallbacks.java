/*
 * Implements RequestProcessor with no effect: nothing is awaited, stored or emitted. Because
 * process, processRequest and collect return Unit.INSTANCE rather than Kotlin's suspension marker,
 * each such call completes at once and its continuation is never resumed.
 */
package app.ads;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

/**
 * Every method returns kotlin.Unit.INSTANCE for every kind and never reads its arguments, so null arguments
 * are accepted and kind changes nothing.
 */
public final class StateCallbacks implements RequestProcessor {
    public final int kind;

    public StateCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object process(rz2 adResponse, kotlin.coroutines.Continuation continuation) {
        // kind 0, 1 and any other value, such as 7, reach separate branches that return the same
        // object.
        switch (kind) {
            case 0: return kotlin.Unit.INSTANCE;
            case 1: return kotlin.Unit.INSTANCE;
            default: return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object processRequest(BaseRequest adRequest, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0: return kotlin.Unit.INSTANCE;
            case 1: return kotlin.Unit.INSTANCE;
            default: return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final Object collect(kotlin.coroutines.Continuation continuation) {
        switch (kind) {
            case 0: return kotlin.Unit.INSTANCE;
            case 1: return kotlin.Unit.INSTANCE;
            default: return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * getState alone is typed kotlin.Unit, so callers need no cast from Object.
     */
    @Override
    public final kotlin.Unit getState() {
        switch (kind) {
            case 0: return kotlin.Unit.INSTANCE;
            case 1: return kotlin.Unit.INSTANCE;
            default: return kotlin.Unit.INSTANCE;
        }
    }
}

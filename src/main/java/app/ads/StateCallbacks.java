package app.ads;

import ads_mobile_sdk.rz2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

/**
 * Every method returns ef.l_2.a for every kind and never reads its arguments, so null arguments
 * are accepted and kind changes nothing.
 */
public final class StateCallbacks implements RequestProcessor {
    public final int kind;

    public StateCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object process(rz2 adResponse, if_.c_2 continuation) {
        switch (kind) {
            case 0: return ef.l_2.a;
            case 1: return ef.l_2.a;
            default: return ef.l_2.a;
        }
    }

    @Override
    public final Object processRequest(BaseRequest adRequest, if_.c_2 continuation) {
        switch (kind) {
            case 0: return ef.l_2.a;
            case 1: return ef.l_2.a;
            default: return ef.l_2.a;
        }
    }

    @Override
    public final Object collect(if_.c_2 continuation) {
        switch (kind) {
            case 0: return ef.l_2.a;
            case 1: return ef.l_2.a;
            default: return ef.l_2.a;
        }
    }

    @Override
    public final ef.l_2 getState() {
        switch (kind) {
            case 0: return ef.l_2.a;
            case 1: return ef.l_2.a;
            default: return ef.l_2.a;
        }
    }
}

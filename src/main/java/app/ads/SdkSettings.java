package app.ads;

import ads_mobile_sdk.yn;

public final class SdkSettings extends yn {
    public SdkSettings(ServiceMarker sharedElement) {
        super(sharedElement);
    }

    public final long getLoadTimeoutMillis() {
        // The default is 60 seconds when the flag is unset.
        int i = dg.a_2.d;
        return ((dg.a_2) a("gads:js_eng_full_load:timeout_millis", FlagDefaults.duration(60, dg.c_2.SECONDS, "gads:js_eng_full_load:timeout_millis"), yn.j)).a;
    }

    /**
     * Returns an empty string when the flag is unset.
     */
    public final String getExperimentId() {
        return (String) a("gads:sdk_core_constants:experiment_id", "", yn.o);
    }
}

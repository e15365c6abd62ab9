package app.ads;

import ads_mobile_sdk.yn;

import app.tasks.LibAccess;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

public final class SdkSettings extends yn {
    public SdkSettings(ServiceMarker sharedElement) {
        super(sharedElement);
    }

    public final long getLoadTimeoutMillis() {
        // The default is 60 seconds when the flag is unset.
        // The flag holds a boxed kotlin Duration; its raw value is read by the field's real name.
        return rawToMillis((Long) LibAccess.get(Duration.class, "rawValue", a("gads:js_eng_full_load:timeout_millis", FlagDefaults.duration(60, DurationUnit.SECONDS, "gads:js_eng_full_load:timeout_millis"), yn.j)));
    }

    private static long rawToMillis(long raw) {
        // The low bit of the raw value marks the unit: set for milliseconds, clear for nanoseconds.
        long value = raw >> 1;
        return (raw & 1) == 0 ? value / 1_000_000L : value;
    }

    /**
     * Returns an empty string when the flag is unset.
     */
    public final String getExperimentId() {
        return (String) a("gads:sdk_core_constants:experiment_id", "", yn.o);
    }
}

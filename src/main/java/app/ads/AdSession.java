/*
 * Final ao subclass with no behavior of its own; the constructor forwards all eleven arguments,
 * from ad unit id through SDK configuration, to the ao constructor unchanged and in the same
 * order.
 */
package app.ads;

import ads_mobile_sdk.ao;
import ads_mobile_sdk.db2;
import ads_mobile_sdk.gb2;
import ads_mobile_sdk.hx2;
import ads_mobile_sdk.pv;
import ads_mobile_sdk.se3;
import ads_mobile_sdk.uf0;

import java.util.Optional;

public final class AdSession extends ao {
    public AdSession(String adUnitId, ads_mobile_sdk.h1_2 format, pv asset, se3 context, Optional metadataOptional, ads_mobile_sdk.e2_2 adManagerMetadata, uf0 staticContext, AdConsentListener consentListener, db2 signalCollector, hx2 bridgeConsumer, gb2 sdkConfiguration) {
        super(adUnitId, format, asset, context, metadataOptional, adManagerMetadata, staticContext, consentListener, signalCollector, bridgeConsumer, sdkConfiguration);
    }
}

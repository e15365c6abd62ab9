/*
 * Exposes a t41 through getPayload and an ak2 through getSignals.
 */
package app.ads;

import ads_mobile_sdk.ak2;
import ads_mobile_sdk.t41;

public interface ServiceProvider {
    t41 getPayload();

    ak2 getSignals();
}

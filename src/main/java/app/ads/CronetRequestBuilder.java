/*
 * Subclasses wq2, passing the CronetEngine straight to its constructor and adding nothing else.
 */
package app.ads;

import ads_mobile_sdk.wq2;

import org.chromium.net.CronetEngine;

public final class CronetRequestBuilder extends wq2 {
    public CronetRequestBuilder(CronetEngine cronetEngine) {
        super(cronetEngine);
    }
}

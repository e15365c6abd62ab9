/*
 * String-keyed registry that stores providers in the inherited map.
 */
package app.ads;

import java.util.AbstractMap;

public final class ProviderRegistry extends ads_mobile_sdk.d_2 {
    public final void register(String name, ExtendedRequest request) {
        AbstractMap map = this.a;
        // The null check comes before put, so a rejected call leaves the map unchanged.
        if (request == null) {
            throw new NullPointerException("provider");
        }
        map.put(name, request);
    }

    public ProviderRegistry(int i) {
        super(i);
    }
}

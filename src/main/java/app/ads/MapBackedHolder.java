/*
 * Final gg1 subclass that only passes its Map to super.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MapBackedHolder extends gg1 {
    public MapBackedHolder(Map map) {
        super(map);
    }
}

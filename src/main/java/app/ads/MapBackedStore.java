/*
 * Final gg1 subclass; the constructor only forwards the Map.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MapBackedStore extends gg1 {
    public MapBackedStore(Map map) {
        super(map);
    }
}

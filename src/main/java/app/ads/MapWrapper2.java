/*
 * Subclasses gg1, handing the given Map to its constructor unchanged.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MapWrapper2 extends gg1 {
    public MapWrapper2(Map map) {
        super(map);
    }
}

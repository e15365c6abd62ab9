/*
 * gg1 subclass that only passes the given Map to gg1's constructor.
 */
package app.ads;

import ads_mobile_sdk.gg1;

import java.util.Map;

public final class MapWrapper extends gg1 {
    public MapWrapper(Map map) {
        super(map);
    }
}

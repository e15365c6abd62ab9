/*
 * Holds one shared pt0 instance, created once at class initialization.
 */
package app.ads;

import ads_mobile_sdk.pt0;

public abstract class ConstantsHolder {
    public static final pt0 DEFAULT_INSTANCE = new pt0();
}

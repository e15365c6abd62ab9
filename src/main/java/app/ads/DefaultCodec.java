/*
 * Holds one shared q52 instance, created when the class initializes.
 */
package app.ads;

import ads_mobile_sdk.q52;

public abstract class DefaultCodec {
    public static final q52 DEFAULT_CODEC = new q52();
}

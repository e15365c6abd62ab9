/*
 * Holds one shared a81, built once at class load from an empty Optional.
 */
package app.ads;

import ads_mobile_sdk.a81;

import java.util.Optional;

public abstract class EmptyOptionals {
    public static final a81 emptyOptional = a81.a(Optional.empty());
}

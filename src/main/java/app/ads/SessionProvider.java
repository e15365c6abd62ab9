/*
 * Offers one accessor, getSession, typed as ads_mobile_sdk.yi.
 */
package app.ads;

public interface SessionProvider {
    ads_mobile_sdk.yi getSession();
}

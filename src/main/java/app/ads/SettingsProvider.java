/*
 * BaseComponent that also exposes an me0 and an AdCallbacks instance.
 */
package app.ads;

import ads_mobile_sdk.me0;

public interface SettingsProvider extends BaseComponent {
    me0 getSettings();
    AdCallbacks getCallbacks();
}

/*
 * Abstract LoaderBase subclass; each subclass must return its lq from getLoader.
 */
package app.ads;

import ads_mobile_sdk.lq;

public abstract class AbstractLoader extends LoaderBase {
    public abstract lq getLoader();
}

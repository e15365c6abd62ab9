package app.ads;

import ads_mobile_sdk.yk3;

/**
 * Returns Object, so callers must cast the result themselves.
 */
public interface RequestHandler {
    Object handle(yk3 input, if_.c_2 continuation);
}

/*
 * Subclasses hn without additions, handing the hq0, ly2 and aj arguments to its constructor.
 */
package app.ads;

import ads_mobile_sdk.hn;
import ads_mobile_sdk.hq0;
import ads_mobile_sdk.ly2;

public final class ExtendedSessionHandler extends hn {
    public ExtendedSessionHandler(hq0 _app, ly2 session, ads_mobile_sdk.aj logger) {
        super(_app, session, logger);
    }
}

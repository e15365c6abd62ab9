/*
 * Handler tagged GMSG_LOG that writes the incoming map's "string" entry to the log. It does
 * nothing else: execute is false and getId is null.
 */
package app.ads;

import ads_mobile_sdk.ev0;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.zt0;

import com.google.common.base.Splitter;

import java.util.Map;

public final class GmsgLogHandler implements RequestContext {
    @Override
    public final RequestContext copy() {
        // Returns this same instance rather than a new one.
        return this;
    }

    @Override
    public final Object call(uw0 sender, Map map, kotlin.coroutines.Continuation continuation) {
        Splitter splitter = zt0.a;
        // A map with no "string" entry logs the text "Received log message: null".
        zt0.b("Received log message: " + map.get("string"));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void handleResponse(String s) {
        // The only effect here is a NullPointerException when s is null.
        java.util.Objects.requireNonNull(s);
    }

    @Override
    public final ev0 getMetadata() {
        return ev0.GMSG_LOG;
    }

    @Override
    public final boolean execute() {
        return false;
    }

    @Override
    public final String getId() {
        return null;
    }
}

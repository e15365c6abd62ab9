/*
 * Context contract: call takes a uw0, extra headers and a Continuation and may throw wt0; the
 * other methods copy, take a state string and expose metadata, an execute flag and an id.
 */
package app.ads;

import ads_mobile_sdk.ev0;
import ads_mobile_sdk.uw0;
import ads_mobile_sdk.wt0;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface RequestContext {

  RequestContext copy();

  Object call(uw0 httpRequest, Map extraHeaders, Continuation continuation) throws wt0;

  void handleResponse(String state);

  ev0 getMetadata();

  boolean execute();

  String getId();
}

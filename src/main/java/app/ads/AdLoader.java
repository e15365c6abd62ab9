/*
 * Loading contract with four overloads: from an uw0 source plus a Uri or a String, or from an ad
 * unit id plus a context.
 */
package app.ads;

import ads_mobile_sdk.aw0;
import ads_mobile_sdk.uw0;

import android.net.Uri;

import concurrent.TaskContext;
import kotlin.coroutines.Continuation;

public interface AdLoader {
  public abstract Object load(uw0 source, Uri uri, Continuation continuation);

  public abstract Object load(uw0 source, String url, Continuation continuation);

  public abstract Object load(String adUnitId, RequestContext requestContext, Continuation continuation);

  /**
   * This is the only overload that takes an aw0 argument in place of a Continuation.
   */
  public abstract Object load(String adUnitId, TaskContext context, aw0 callback);
}

/*
 * jt0 subclass whose constructor forwards the lt0 to super.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class MessageBuilderImpl2 extends jt0 {

  public MessageBuilderImpl2(lt0 lt0Var) {
    super(lt0Var);
  }
}

/*
 * Thin jt0 subclass that only passes its lt0 to jt0's constructor.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class MessageBuilderBase extends jt0 {

  public MessageBuilderBase(lt0 lt0Var) {
    super(lt0Var);
  }
}

/*
 * nr1 subclass that passes a message type, a default instance and a SuspendAction straight to nr1.
 */
package app.ads;

import action.SuspendAction;

import ads_mobile_sdk.nr1;

public final class TypedMessageBuilder extends nr1 {

  public TypedMessageBuilder(Message messageType, Message defaultInstance, SuspendAction context) {
    super(messageType, defaultInstance, context);
  }
}

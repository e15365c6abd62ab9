/*
 * ne1 subtype whose no-argument constructor fixes the invalid-wire-type message.
 */
package app.ads;

import ads_mobile_sdk.ne1;

public final class InvalidWireTypeException extends ne1 {

  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}

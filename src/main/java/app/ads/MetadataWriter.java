/*
 * v53 subtype whose a() fills three fields of the wd message inside a jt0 builder from a
 * reflective call. It first writes fallback values, then invokes the given Method with no
 * arguments, then overwrites the same three fields from the returned array. Each block holds the
 * builder's monitor, so other code locking on the same builder sees the three fields change
 * together within a block. The lock is released while the method runs.
 */
package app.ads;

import ads_mobile_sdk.ce3;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.v53;

import com.google.common.base.Preconditions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MetadataWriter extends v53 {
  public MetadataWriter(
      String obfuscatedClassName,
      String packageName,
      jt0 messageBuilder,
      Descriptor descriptor,
      ce3 attributeExtractor) {
    super(obfuscatedClassName, packageName, messageBuilder, descriptor, attributeExtractor);
  }

  @Override
  public final void a(Method method, jt0 messageBuilder) throws IllegalAccessException, InvocationTargetException {
    // Placeholder values are written first, then replaced by the reflective call's results.
    synchronized (messageBuilder) {
      messageBuilder.b();
      ads_mobile_sdk.wd message = (ads_mobile_sdk.wd) messageBuilder.b;
      message.getClass();
      // Each field pairs an OR into its own flag word (1 via q/F, 0x20 via r/G, 0x400 via s/H)
      // with a value setter. ORing keeps the other bits, so a word of 0x4 becomes 0x5.
      ads_mobile_sdk.wd.F(message, ads_mobile_sdk.wd.q(message) | 1);
      ads_mobile_sdk.wd.b0(message, "E");
      messageBuilder.b();
      ads_mobile_sdk.wd message1 = (ads_mobile_sdk.wd) messageBuilder.b;
      ads_mobile_sdk.wd.G(message1, ads_mobile_sdk.wd.r(message1) | 0x20);
      ads_mobile_sdk.wd.N(message1, 0L);
      messageBuilder.b();
      ads_mobile_sdk.wd message2 = (ads_mobile_sdk.wd) messageBuilder.b;
      message2.getClass();
      ads_mobile_sdk.wd.H(message2, ads_mobile_sdk.wd.s(message2) | 0x400);
      ads_mobile_sdk.wd.P(message2, "D");
    }
    // The empty-string receiver is ignored when the method is static. If invoke throws, the
    // fallbacks stay in place, and a null result fails checkNotNull with a NullPointerException.
    Object[] temporaryIdHashAndExtras = Preconditions.checkNotNull((Object[]) method.invoke("", (Object[]) null));
    synchronized (messageBuilder) {
      // The array needs at least three slots, with index 0 a String, index 1 a Long and index 2 a
      // String. A one-element array writes the primary value and then throws
      // ArrayIndexOutOfBoundsException at index 1. A wrong element type throws ClassCastException.
      String primary = (String) temporaryIdHashAndExtras[0];
      messageBuilder.b();
      ads_mobile_sdk.wd message = (ads_mobile_sdk.wd) messageBuilder.b;
      message.getClass();
      // A null primary throws NullPointerException here, before its field changes.
      primary.getClass();
      ads_mobile_sdk.wd.F(message, ads_mobile_sdk.wd.q(message) | 1);
      ads_mobile_sdk.wd.b0(message, primary);
      // Unboxing a null Long throws NullPointerException, leaving the new primary value written
      // but the fallback 0 in place.
      long longValue = (Long) temporaryIdHashAndExtras[1];
      messageBuilder.b();
      ads_mobile_sdk.wd message1 = (ads_mobile_sdk.wd) messageBuilder.b;
      ads_mobile_sdk.wd.G(message1, ads_mobile_sdk.wd.r(message1) | 0x20);
      ads_mobile_sdk.wd.N(message1, longValue);
      String secondary = (String) temporaryIdHashAndExtras[2];
      messageBuilder.b();
      ads_mobile_sdk.wd message2 = (ads_mobile_sdk.wd) messageBuilder.b;
      message2.getClass();
      secondary.getClass();
      ads_mobile_sdk.wd.H(message2, ads_mobile_sdk.wd.s(message2) | 0x400);
      ads_mobile_sdk.wd.P(message2, secondary);
    }
  }
}

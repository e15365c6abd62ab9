/*
 * Guava Function that hands its input to the v13 converter's a(). kind picks the cast, so kind 0
 * expects an oh2, every other kind expects a ch2, and any other input type throws
 * ClassCastException.
 */
package app.ads;

import ads_mobile_sdk.ch2;
import ads_mobile_sdk.oh2;
import ads_mobile_sdk.v13;

import com.google.common.base.Function;

public final class ConvertingFunction implements Function {
  public final int kind;
  public final v13 converter;

  public ConvertingFunction(v13 v13Var, int i) {
    this.kind = i;
    this.converter = v13Var;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        return this.converter.a((oh2) obj);
      default:
        return this.converter.a((ch2) obj);
    }
  }
}

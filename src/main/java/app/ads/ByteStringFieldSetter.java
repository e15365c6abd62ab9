/*
 * jt0 helper that takes the value from a wy0's a() and stores it into the lu2 message held in b
 * through lu2.q; a null message in b throws at getClass().
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.lu2;
import ads_mobile_sdk.wy0;

public final class ByteStringFieldSetter extends jt0 {

  public ByteStringFieldSetter(lt0 parent) {
    super(parent);
  }

  public final void setByteString(wy0 byteStringLike) {
    b();
    lu2 within = (lu2) this.b;
    within.getClass();
    lu2.q(within, byteStringLike.a());
  }
}

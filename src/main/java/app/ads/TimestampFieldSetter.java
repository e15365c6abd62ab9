/*
 * Stores a wy0's a() value into the qz0 message held in b through qz0.q; a null message in b
 * throws at getClass().
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.qz0;
import ads_mobile_sdk.wy0;

public final class TimestampFieldSetter extends jt0 {

  public TimestampFieldSetter(lt0 lt0Var) {
    super(lt0Var);
  }

  public final void setTimestamp(wy0 protoTimestamp) {
    b();
    qz0 qz0Var = (qz0) this.b;
    qz0Var.getClass();
    qz0.q(qz0Var, protoTimestamp.a());
  }
}

/*
 * Stores an int into the vp0 message held in b, first ORing 2 into its q/t word; for example, a
 * word of 5 becomes 7.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.vp0;

public final class IntFieldSetter extends jt0 {

  public IntFieldSetter(lt0 lt0Var) {
    super(lt0Var);
  }

  public final void setValue(int value) {
    b();
    vp0 vp0Var = (vp0) this.b;
    vp0.t(vp0Var, vp0.q(vp0Var) | 2);
    vp0.y(vp0Var, value);
  }
}

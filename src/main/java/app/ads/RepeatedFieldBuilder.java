/*
 * jt0 builder over a ru0 message. addAll appends a list to the list read through ru0.r, replacing
 * that list first when its flag a is false, and setOsAndroid stores the a() value of OS_ANDROID.
 */
package app.ads;

import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;
import ads_mobile_sdk.ok1;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.yk1;

import java.util.ArrayList;

public final class RepeatedFieldBuilder extends jt0 {

  public RepeatedFieldBuilder(lt0 lt0Var) {
    super(lt0Var);
  }

  public final void addAll(ArrayList arrayList) {
    b();
    ru0 ru0Var = (ru0) this.b;
    ExtendedMarker values = ru0.r(ru0Var);
    ads_mobile_sdk.j modifiable = (ads_mobile_sdk.j) values;
    // Replace the list with a larger mutable copy when it is not modifiable.
    if (!modifiable.a) {
      yk1 yk1Var = (yk1) values;
      // The requested size is twice yk1Var.c, so c = 5 asks yk1.a for 10 and c = 0 asks for 0.
      int i = yk1Var.c;
      ru0.H(ru0Var, yk1Var.a(i + i));
    }
    // ru0.r is read again here so the elements go into the replacement list, not the one checked
    // above.
    ListHelper.addAll(arrayList, ru0.r(ru0Var));
  }

  public final void setOsAndroid() {
    ok1 osType = ok1.OS_ANDROID;
    b();
    ru0 ru0Var = (ru0) this.b;
    ru0Var.getClass();
    ru0.P(ru0Var, osType.a());
  }
}

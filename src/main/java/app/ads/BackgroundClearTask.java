/*
 * Background task that sets field a of the a83 held in b to null and returns null.
 */
package app.ads;

import ads_mobile_sdk.a83;
import ads_mobile_sdk.s42;

public final class BackgroundClearTask extends s42 {

  public BackgroundClearTask(a83 a83) {
    super(a83);
  }

  @Override
  public final Object doInBackground(Object[] params) {
    ((a83) this.b).a = null;
    return null;
  }
}

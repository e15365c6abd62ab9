/*
 * Abstract u31 base whose constructor always calls super with null and false.
 */
package app.ads;

import ads_mobile_sdk.u31;

public abstract class AdBaseMenu extends u31 {
  public AdBaseMenu() {
    super(null, false);
  }
}

/*
 * jt0 builder that sets two iq values on the ae_2 message held in b, each after ORing its own bit
 * into the q/r flag word.
 */
package app.ads;

import ads_mobile_sdk.iq;
import ads_mobile_sdk.jt0;
import ads_mobile_sdk.lt0;

public final class SignalBuilder extends jt0 {

  public SignalBuilder(lt0 lt0Var) {
    super(lt0Var);
  }

  public final void setPrimarySignal(iq qualityValue) {
    b();
    ads_mobile_sdk.ae_2 message = (ads_mobile_sdk.ae_2) this.b;
    message.getClass();
    ads_mobile_sdk.ae_2.r(message, ads_mobile_sdk.ae_2.q(message) | 8);
    ads_mobile_sdk.ae_2.s(message, qualityValue);
  }

  public final void setSecondarySignal(iq qualityValue) {
    b();
    ads_mobile_sdk.ae_2 message = (ads_mobile_sdk.ae_2) this.b;
    message.getClass();
    // The secondary setter uses bit 4 and the primary uses bit 8, so setting both on a word of 0
    // leaves 12, and neither setter clears the other's bit.
    ads_mobile_sdk.ae_2.r(message, ads_mobile_sdk.ae_2.q(message) | 4);
    ads_mobile_sdk.ae_2.t(message, qualityValue);
  }
}

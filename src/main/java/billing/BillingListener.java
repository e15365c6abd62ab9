package billing;

import java.util.ArrayList;

/**
 * What the billing manager (app.quavetro.QuaveTroOverlay in its billing role) tells its screen: the
 * client is set up, and the purchases it has checked.
 */
public interface BillingListener {
    void onBillingClientSetupFinished();

    void onPurchasesUpdated(ArrayList purchases);
}

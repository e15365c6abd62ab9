package app.billing;

import app.quavetro.QuaveTroOverlay;

/** One purchase asked of a billing overlay: the overlay that runs it and the product key it is for. */
public final class PurchaseRequest {
    public final QuaveTroOverlay overlay;
    public final String key;

    public PurchaseRequest(QuaveTroOverlay overlay, String key) {
        this.overlay = overlay;
        this.key = key;
    }
}

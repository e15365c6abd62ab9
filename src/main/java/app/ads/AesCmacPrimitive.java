/*
 * The parameterized constructor refuses to build unless AES-CMAC may run: it is blocked in FIPS
 * mode, and it fails when the given provider has no "AESCMAC" Mac. It then reads key bytes from
 * the parameters into an AES key spec.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmacPrimitive implements Placeholder {
    public AesCmacPrimitive(ads_mobile_sdk.u9 aesCmacParameters, Provider provider) throws GeneralSecurityException {
        // Construction fails in FIPS mode (AES-CMAC is not a FIPS algorithm).
        if (!com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode.");
        }
        try {
            // Only the lookup's outcome matters here: a missing algorithm surfaces as
            // NoSuchAlgorithmException, rethrown with its cause kept.
            Mac.getInstance("AESCMAC", provider);
        } catch (NoSuchAlgorithmException exception) {
            throw new GeneralSecurityException("AES-CMAC not available.", exception);
        }
        aesCmacParameters.c().a();
        new SecretKeySpec(aesCmacParameters.b.a.a(), "AES");
    }

    /**
     * This constructor runs none of the FIPS or provider checks above.
     */
    public AesCmacPrimitive() {
    }
}

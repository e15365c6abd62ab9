/*
 * Gives each thread its own SecureRandom through ThreadLocal.initialValue, which runs once per
 * thread on its first get.
 */
package app.ads;

import ads_mobile_sdk.ww;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomHolder extends ThreadLocal {
    public SecureRandomHolder() {
    }

    // Tries SHA1PRNG from the bundled provider, then from Conscrypt, then falls back to the default SecureRandom.
    @Override
    public final Object initialValue() {
        Random secureRandom = null;
        Provider provider = ww.a();
        if (provider != null) {
            try {
                // A GeneralSecurityException, such as the provider lacking SHA1PRNG, is swallowed
                // and leaves secureRandom null for the next attempt.
                secureRandom = SecureRandom.getInstance("SHA1PRNG", provider);
            } catch (GeneralSecurityException unused) {
            }
        }
        if (secureRandom == null) {
            Provider conscryptProvider = null;
            try {
                // Conscrypt is looked up reflectively, so this runs even without that library on
                // the classpath; any Throwable leaves the provider null.
                Class<?> cls = Class.forName("org.conscrypt.Conscrypt");
                conscryptProvider = (Provider) cls.getMethod("newProvider", new Class[0]).invoke(null, new Object[0]);
            } catch (Throwable unused2) {
            }
            if (conscryptProvider != null) {
                try {
                    secureRandom = SecureRandom.getInstance("SHA1PRNG", conscryptProvider);
                } catch (GeneralSecurityException unused3) {
                }
            }
        }
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        // One nextLong call makes the generator seed itself now, at creation, rather than on its
        // first real use.
        secureRandom.nextLong();
        return secureRandom;
    }
}

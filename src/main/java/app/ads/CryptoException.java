package app.ads;

/**
 * Checked exception with no message; neither constructor stores anything.
 */
public final class CryptoException extends Exception {
    public CryptoException() {
    }

    public CryptoException(int i) {
    }
}

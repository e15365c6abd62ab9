/*
 * Holds one SHA-256 MessageDigest and one Releasable; acquire returns that same Releasable on
 * every call. A MessageDigest keeps state between updates, so one holder should serve one thread
 * at a time.
 */
package app.cache;

import app.pool.Releasable;
import app.pool.ReleasableProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A pooled SHA-256 digest that turns cache keys into safe file names. */
public final class DigestHolder implements ReleasableProvider {
    public final MessageDigest messageDigest;
    public final Releasable releasable = new Releasable();

    public DigestHolder() {
        try {
            // Every Java platform must support SHA-256, so the catch below should not run; it
            // rethrows unchecked so that the field can stay final.
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Releasable acquire() {
        return releasable;
    }
}

package app.objects;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/** Makes objects: a plain one, or a crypto engine of an algorithm (from a provider, or the default lookup when null). */
public interface ObjectFactory {
    Object create();

    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
